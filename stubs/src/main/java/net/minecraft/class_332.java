// Stand-in for the game's draw context: shapes draw nothing; text, items and tooltips are kept as "x y what".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    /**
     * Returns a new stack on each call, so transforms don't carry over; the game returns the
     * context's single stack.
     */
    public class_4587 method_51448() { return new class_4587(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {}

    public void method_49601(int x, int y, int width, int height, int color) {}

    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) { lines.add(x + " " + y + " " + text.getString()); }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { lines.add(x + " " + y + " " + text.getString()); }

    public void method_51427(class_1799 stack, int x, int y) { lines.add(x + " " + y + " " + stack.method_7909()); }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) {
        List<class_2561> tooltip = new ArrayList<>(List.of(stack.method_7964()));
        stack.method_7909().method_7851(stack, null, tooltip, null);
        lines.add(x + " " + y + " tooltip " + tooltip);
    }
}
