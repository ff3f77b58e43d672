/*
 * Client screen for picking one item from every registered item. It builds the item list once,
 * filters it by a lowercase search string, and sorts it by name or by namespace then name. It
 * shows the result in a scrolling 9×6 grid inside a panel that grows into view over
 * OPEN_ANIMATION_MS. Clicking a cell sends the item's registry id to the server with
 * BagNetwork.PICK. Trying to close without a pick shows a yes/no overlay; yes sends
 * BagNetwork.DISCARD. The finished flag lets method_25419 really close only after one of those two
 * messages has been sent.
 */
package dev.yami.creativebag.client;

import dev.yami.creativebag.net.BagNetwork;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public class CreativeBagScreen extends class_437 {
    /**
     * The grid shows 9 columns by 6 rows. Each cell is 18 px apart, with a 16 px slot drawn inside
     * it.
     */
    private static final int COLUMNS = 9;
    private static final int ROWS = 6;
    private static final int CELL = 18;
    private static final int PANEL_WIDTH = 194;
    private static final int PANEL_HEIGHT = 204;
    private static final long OPEN_ANIMATION_MS = 260;

    /**
     * The search field holds the display name plus the full id, lowercased with Locale.ROOT. A
     * query can therefore match either the name or a namespace:path.
     */
    private record Entry(class_1792 item, class_1799 stack, String name, String namespace, String search) {}

    private enum Sort {
        NAME("gui.creativebag.sort_name"),
        MOD("gui.creativebag.sort_mod");

        private final String key;

        Sort(String key) {
            this.key = key;
        }

        Sort next() {
            return this == NAME ? MOD : NAME;
        }
    }

    /**
     * all holds every item and is filled only once. visible is rebuilt from it on each filter or
     * sort change, and grid indices point into visible.
     */
    private final List<Entry> all = new ArrayList<>();
    private final List<Entry> visible = new ArrayList<>();

    private class_342 search;
    private class_4185 sortButton;
    private Sort sort = Sort.NAME;
    /**
     * scroll is measured in rows, not pixels. The first shown entry is visible.get(scroll *
     * COLUMNS).
     */
    private int scroll;
    /**
     * While confirming is true, the overlay takes every click, key and scroll before the grid and
     * search do.
     */
    private boolean confirming;
    private boolean finished;
    private long openedAt;

    // Panel origin, recomputed in init so the panel stays centered.
    private int left;
    private int top;

    public CreativeBagScreen() {
        super(class_2561.method_43471("gui.creativebag.title"));
    }

    @Override
    protected void method_25426() {
        // openedAt is only set the first time. A later init, such as after a resize, keeps the
        // animation from restarting.
        openedAt = openedAt == 0L ? class_156.method_658() : openedAt;
        left = (field_22789 - PANEL_WIDTH) / 2;
        top = (field_22790 - PANEL_HEIGHT) / 2;

        // The isEmpty guard stops a repeated init from adding every item a second time.
        if (all.isEmpty()) collectItems();

        search = new class_342(field_22793, left + 8, top + 22, 104, 16,
                class_2561.method_43471("gui.creativebag.search"));
        search.method_47404(class_2561.method_43471("gui.creativebag.search").method_27692(class_124.field_1063));
        // A new query jumps back to the top before filtering, so an old scroll position never
        // hides the first matches.
        search.method_1863(text -> {
            scroll = 0;
            applyFilter();
        });
        method_25429(search);
        method_48265(search);

        // Each press switches between NAME and MOD, relabels the button, and re-sorts. The scroll
        // position is kept and then clamped.
        sortButton = method_37063(class_4185.method_46430(class_2561.method_43471(sort.key), button -> {
            sort = sort.next();
            button.method_25355(class_2561.method_43471(sort.key));
            applyFilter();
        }).method_46434(left + PANEL_WIDTH - 78, top + 21, 70, 18).method_46431());

        // Runs here as well so the grid is filled on first open. It also re-applies any kept query
        // after a re-init.
        applyFilter();
    }

    private void collectItems() {
        for (class_1792 item : class_7923.field_41178) {
            // This one entry from class_1802 is left out of the list.
            if (item == class_1802.field_8162) continue;
            class_2960 id = class_7923.field_41178.method_10221(item);
            class_1799 stack = new class_1799(item);
            String name = stack.method_7964().getString();
            all.add(new Entry(item, stack, name, id.method_12836(), (name + " " + id).toLowerCase(Locale.ROOT)));
        }
    }

    private void applyFilter() {
        // The null check covers any call made before init has created the field. An empty or
        // whitespace-only query shows every entry.
        String query = search == null ? "" : search.method_1882().trim().toLowerCase(Locale.ROOT);
        visible.clear();
        for (Entry entry : all) {
            if (query.isEmpty() || entry.search().contains(query)) visible.add(entry);
        }

        // MOD groups entries by namespace in case-sensitive order, then by name ignoring case.
        // NAME uses only the name, ignoring case.
        Comparator<Entry> order = sort == Sort.NAME
                ? Comparator.comparing(Entry::name, String.CASE_INSENSITIVE_ORDER)
                : Comparator.comparing(Entry::namespace)
                        .thenComparing(Entry::name, String.CASE_INSENSITIVE_ORDER);
        visible.sort(order);
        clampScroll();
    }

    private void clampScroll() {
        // The highest scroll value keeps the last row at the bottom of the grid. For example, 100
        // entries give 12 rows, so scroll stays within 0..6. With six rows or fewer it is pinned
        // at 0.
        scroll = class_3532.method_15340(scroll, 0, Math.max(0, rowCount() - ROWS));
    }

    private int rowCount() {
        // Ceiling division: 100 entries need (100 + 8) / 9 = 12 rows.
        return (visible.size() + COLUMNS - 1) / COLUMNS;
    }

    private int gridLeft() {
        return left + 16;
    }

    private int gridTop() {
        return top + 46;
    }

    @Override
    public boolean method_25422() {
        // Escape goes through method_25419, which asks for confirmation instead of closing.
        return true;
    }

    @Override
    public void method_25419() {
        // Only choose and discard set finished, so only a pick or an explicit discard reaches the
        // real close.
        if (finished) {
            super.method_25419();
            return;
        }

        // Closing without a pick asks for confirmation instead of discarding the bag.
        confirming = true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While the overlay is up, keys skip the search field, so typing cannot change the query
        // behind it.
        if (confirming) return super.method_25404(keyCode, scanCode, modifiers);
        if (search != null && search.method_25370() && search.method_25404(keyCode, scanCode, modifiers)) return true;
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!confirming && search != null && search.method_25400(chr, modifiers)) return true;
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (!confirming) {
            // Each scroll event moves exactly one row, whatever its magnitude. A positive amount
            // moves toward the top.
            scroll -= (int) Math.signum(amount);
            clampScroll();
            return true;
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A click that misses both overlay buttons falls through to the default handling and
        // leaves the overlay open.
        if (confirming) return clickConfirmation(mouseX, mouseY) || super.method_25402(mouseX, mouseY, button);
        if (search != null && search.method_25402(mouseX, mouseY, button)) return true;

        Entry hovered = entryAt(mouseX, mouseY);
        if (hovered != null) {
            choose(hovered);
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    private boolean clickConfirmation(double mouseX, double mouseY) {
        int centreX = field_22789 / 2;
        int buttonY = field_22790 / 2 + 10;
        // The hit boxes match drawConfirmation: two 80×20 buttons starting 10 px below centre. The
        // left one runs from centre−84 to centre−4 and the right one from centre+4 to centre+84.
        if (mouseY < buttonY || mouseY > buttonY + 20) return false;

        if (mouseX >= centreX - 84 && mouseX <= centreX - 4) {
            // The left button is the "yes" button drawn by drawConfirmation, so it sends the
            // discard.
            discard();
            return true;
        }
        if (mouseX >= centreX + 4 && mouseX <= centreX + 84) {
            // The right button only hides the overlay and leaves the screen open for picking.
            confirming = false;
            return true;
        }
        return false;
    }

    private Entry entryAt(double mouseX, double mouseY) {
        // floor, rather than a plain cast, keeps points just left of or above the grid negative.
        // For example, 4 px left gives −4/18 → −1 and is rejected, instead of truncating to column
        // 0.
        int column = (int) Math.floor((mouseX - gridLeft()) / CELL);
        int row = (int) Math.floor((mouseY - gridTop()) / CELL);
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) return null;

        // For example, with scroll 2, row 1 and column 3, the index is (2 + 1) * 9 + 3 = 30. Cells
        // past the end of visible return null.
        int index = (scroll + row) * COLUMNS + column;
        return index >= 0 && index < visible.size() ? visible.get(index) : null;
    }

    private void choose(Entry entry) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // Only the item's registry id is sent, not the stack shown in the grid.
        buf.method_10812(class_7923.field_41178.method_10221(entry.item()));
        ClientPlayNetworking.send(BagNetwork.PICK, buf);
        // finished must be set before method_25419, or the call would open the confirmation
        // overlay instead of closing.
        finished = true;
        method_25419();
    }

    private void discard() {
        // The payload is an empty buffer; the message id alone signals the discard.
        ClientPlayNetworking.send(BagNetwork.DISCARD, new class_2540(Unpooled.buffer()));
        finished = true;
        method_25419();
    }

    private float openProgress() {
        long elapsed = class_156.method_658() - openedAt;
        // Elapsed time maps linearly onto 0..1 over OPEN_ANIMATION_MS. For example, 130 ms gives
        // 0.5, and anything from 260 ms on gives 1.
        return class_3532.method_15363(elapsed / (float) OPEN_ANIMATION_MS, 0f, 1f);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        float progress = openProgress();
        // Ease-out curve: a progress of 0.5 becomes eased 0.75, so the scale is 0.86 + 0.14 * 0.75
        // = 0.965, reaching 1.0 at the end.
        float eased = 1f - (1f - progress) * (1f - progress);
        float scale = 0.86f + 0.14f * eased;

        context.method_51448().method_22903();
        // Translate, scale, then translate back, so the panel scales about the screen centre
        // rather than the corner.
        context.method_51448().method_22904(field_22789 / 2.0, field_22790 / 2.0, 0);
        context.method_51448().method_22905(scale, scale, 1f);
        context.method_51448().method_22904(-field_22789 / 2.0, -field_22790 / 2.0, 0);
        drawPanel(context);
        // The grid stays hidden during the first part of the animation, until eased passes 0.35,
        // so it only appears once the panel is mostly grown.
        if (eased > 0.35f) drawGrid(context, mouseX, mouseY);
        context.method_51448().method_22909();

        // These are drawn after the matrix pop, so the widgets are never scaled. search is drawn
        // explicitly here, after super.
        super.method_25394(context, mouseX, mouseY, delta);
        search.method_25394(context, mouseX, mouseY, delta);

        // The tooltip is suppressed under the overlay and until the animation is almost done.
        Entry hovered = confirming ? null : entryAt(mouseX, mouseY);
        if (hovered != null && eased > 0.9f) {
            context.method_51446(field_22793, hovered.stack(), mouseX, mouseY);
        }
        if (confirming) drawConfirmation(context, mouseX, mouseY);
    }

    private void drawPanel(class_332 context) {
        context.method_25294(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xf0120c1c);
        context.method_49601(left, top, PANEL_WIDTH, PANEL_HEIGHT, 0xffa98be0);
        context.method_27534(field_22793, field_22785, left + PANEL_WIDTH / 2, top + 7, 0xffe7d8ff);
        // Shows how many entries match the current query, not the total item count.
        context.method_27535(field_22793,
                class_2561.method_43469("gui.creativebag.found", visible.size()),
                left + 8, top + PANEL_HEIGHT - 20, 0xff9c8fb8);
    }

    private void drawGrid(class_332 context, int mouseX, int mouseY) {
        int gridLeft = gridLeft();
        int gridTop = gridTop();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                int index = (scroll + row) * COLUMNS + column;
                int x = gridLeft + column * CELL;
                int y = gridTop + row * CELL;
                // Every cell gets a background, including the empty cells past the end of the
                // list.
                context.method_25294(x, y, x + 16, y + 16, 0x40ffffff);
                if (index >= visible.size()) continue;

                // The hover highlight covers only the 16 px slot, while entryAt accepts the full
                // 18 px cell.
                boolean hovered = mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16;
                if (hovered) context.method_25294(x, y, x + 16, y + 16, 0x80a98be0);
                context.method_51427(visible.get(index).stack(), x, y);
            }
        }

        int rows = rowCount();
        if (rows > ROWS) {
            int trackX = gridLeft + COLUMNS * CELL + 4;
            int trackHeight = ROWS * CELL;
            // The knob's height is proportional to the visible share of rows, with a 12 px
            // minimum. For example, 12 rows give 108 * 6 / 12 = 54 px.
            int knobHeight = Math.max(12, trackHeight * ROWS / rows);
            // The knob moves over the track height minus its own height in proportion to scroll.
            // With 12 rows and scroll 3 it sits (108 − 54) * 3 / 6 = 27 px down. Math.max guards
            // the divisor.
            int knobY = gridTop + (trackHeight - knobHeight) * scroll / Math.max(1, rows - ROWS);
            context.method_25294(trackX, gridTop, trackX + 4, gridTop + trackHeight, 0x60ffffff);
            context.method_25294(trackX, knobY, trackX + 4, knobY + knobHeight, 0xffa98be0);
        }
    }

    private void drawConfirmation(class_332 context, int mouseX, int mouseY) {
        // A translucent full-screen fill darkens the panel behind the question.
        context.method_25294(0, 0, field_22789, field_22790, 0xc0000000);
        int centreX = field_22789 / 2;
        int centreY = field_22790 / 2;
        context.method_27534(field_22793,
                class_2561.method_43471("gui.creativebag.confirm"), centreX, centreY - 24, 0xffffffff);
        context.method_27534(field_22793,
                class_2561.method_43471("gui.creativebag.confirm_detail").method_27692(class_124.field_1061),
                centreX, centreY - 10, 0xffff6666);

        drawConfirmButton(context, centreX - 84, centreY + 10, class_2561.method_43471("gui.creativebag.yes"), mouseX, mouseY);
        drawConfirmButton(context, centreX + 4, centreY + 10, class_2561.method_43471("gui.creativebag.no"), mouseX, mouseY);
    }

    private void drawConfirmButton(class_332 context, int x, int y, class_2561 label, int mouseX, int mouseY) {
        // Edges are inclusive on all four sides, the same bounds clickConfirmation tests.
        boolean hovered = mouseX >= x && mouseX <= x + 80 && mouseY >= y && mouseY <= y + 20;
        context.method_25294(x, y, x + 80, y + 20, hovered ? 0xff5a4880 : 0xff2e2545);
        context.method_49601(x, y, 80, 20, 0xffa98be0);
        context.method_27534(field_22793, label, x + 40, y + 6, 0xffffffff);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
