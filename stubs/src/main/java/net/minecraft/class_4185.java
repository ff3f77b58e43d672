// Stand-in for the game's button: a message and a press action; it serves as its own builder.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        method_25355(message);
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) { return new class_4185(message, onPress); }

    public class_4185 method_46434(int x, int y, int width, int height) {
        dimensions(x, y, width, height);
        return this;
    }

    public class_4185 method_46431() { return this; }

    /**
     * Unlike the game's button, no click sound plays and its active or visible state is not
     * checked.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, -1);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
