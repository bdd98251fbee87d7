/*
 * Holds the single mutable brightness value that history snapshots and the adjustment panel's seek
 * bar read.
 */
package ly.img.android.pesdk.backend.model.state;

public class ColorAdjustmentSettings {
    private float brightness;

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
