// Stand-in for the game's packet buffer: ints, and identifiers as a length and UTF-8, over netty.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public void method_10804(int value) { buf.writeInt(value); }

    public void method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    public class_2960 method_10810() {
        return new class_2960(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    }
}
