// Stand-in for the game's text field: its text, a placeholder, and a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> listener = text -> {};

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        dimensions(x, y, width, height);
    }

    public String method_1882() { return text; }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    private boolean set(String text) {
        this.text = text;
        listener.accept(text);
        return true;
    }

    /**
     * Unlike the game's text field, any character is appended, with no check for valid characters
     * or its 32-character default limit.
     */
    public boolean method_25400(char chr, int modifiers) { return method_25370() && set(text + chr); }

    // Backspace removes the last character, if any.
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return method_25370() && keyCode == 259 && (text.isEmpty() || set(text.substring(0, text.length() - 1)));
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        method_25365(method_25405(mouseX, mouseY));
        return method_25370();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(null, text.isEmpty() ? placeholder : () -> text, x + 4, y + 4, -1);
    }
}
