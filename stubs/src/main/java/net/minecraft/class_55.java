// Stand-in for the game's loot pool: only its builder, which keeps its rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        public class_44 rolls;
        public final List<class_219> conditions = new ArrayList<>();
        public final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }
    }
}
