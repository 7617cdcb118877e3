// Replacement for the colour picker library's support.ColorRendererFactory (the library is not
// served). The app asks only for one kind of wheel, so every kind gets the plain circle renderer.
package support;

import colorrenderer.ColorRenderer;

public final class ColorRendererFactory {

    public static ColorRenderer getRenderer(int type) {
        return new ColorRenderer();
    }
}
