// Stand-in for the game's screen: its size, text renderer, title and child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789, field_22790;
    private final List<class_339> children = new ArrayList<>(), drawables = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected void method_25429(class_339 child) { children.add(child); }

    protected <T extends class_339> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    /**
     * Only sets the child's own flag, since this screen keeps no focused child, unlike the game's.
     */
    protected void method_48265(class_339 child) { child.method_25365(true); }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25422() { return true; }

    public boolean method_25421() { return true; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        boolean close = keyCode == 256 && method_25422();
        if (close) method_25419();
        return close;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button));
    }

    public boolean method_25400(char chr, int modifiers) { return false; }

    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawables.forEach(drawable -> drawable.method_25394(context, mouseX, mouseY, delta));
    }

    /**
     * Draws nothing here, where the game's screen fills its background.
     */
    public void method_25420(class_332 context) {}
}
