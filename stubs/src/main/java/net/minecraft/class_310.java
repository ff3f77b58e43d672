// Stand-in for the game's client: the player it plays as, its open screen, and tasks run at once.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    // In this one-process stand-in the client plays as the server player itself.
    public class_3222 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void execute(Runnable task) { task.run(); }
}
