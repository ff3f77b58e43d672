// Stand-in for the game's widget: bounds, a message and focus.
package net.minecraft;

public abstract class class_339 {
    protected int x, y, width, height;
    protected class_2561 message;
    private boolean focused;

    void dimensions(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike the game's widget, this ignores whether the widget is active or visible.
     */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean method_25370() { return focused; }

    public void method_25365(boolean focused) { this.focused = focused; }

    public void method_25355(class_2561 message) { this.message = message; }

    public abstract boolean method_25402(double mouseX, double mouseY, int button);

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
