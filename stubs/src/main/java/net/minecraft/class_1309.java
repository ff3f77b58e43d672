// Stand-in for the game's living entity: the stacks in its hands, and its death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {new class_1799(class_1802.field_8162, 0), new class_1799(class_1802.field_8162, 0)};

    public class_1309(class_1937 world) { super(world); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    public class_1799 method_6047() { return hands[0]; }

    public class_1799 method_6079() { return hands[1]; }

    // Fabric API hooks the game's death to tell its listeners.
    public void method_6078(class_1282 source) { ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source); }
}
