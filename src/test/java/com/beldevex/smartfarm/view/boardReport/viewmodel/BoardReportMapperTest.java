/*
 * Checks how the board report mapper turns a two-slot report into editable rows and marks them
 * again as the edit mode changes. Each check reduces the rows to their edit values with states, so
 * one list compares both order and marking. The expand and mode-change steps reuse one items list,
 * one after another.
 */
package com.beldevex.smartfarm.view.boardReport.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldevex.smartfarm.sensor.dto.BoardReportData;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardSensorListItem;
import com.beldevex.smartfarm.view.boardReport.adapter.ChildBoardSensorItem;
import com.beldevex.smartfarm.view.boardReport.adapter.EditableItem;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The edit state of each access point slot row: -1 before editing, 0 add mode, 1 delete mode, 2 after cancel. */
public class BoardReportMapperTest {
    private final BoardReportMapper mapper = new BoardReportMapper();
    // Slot 1 holds an access point with two sensors (group 1), slot 2 is free (group 2).
    private final BoardReportData report = new Gson().fromJson("{\"type\":\"S board\",\"ap_wireless\":["
            + "{\"ap_serial\":\"AP1\",\"name\":\"North\",\"group\":1,\"slot\":1,\"sensors\":[{\"id\":10},{\"id\":11}]},"
            + "{\"ap_serial\":null,\"name\":\"Slot 2\",\"group\":2,\"slot\":2,\"sensors\":[]}]}", BoardReportData.class);

    /**
     * Keeps row order, so [2, 0] means the first row is unmarked and the second is in add mode.
     */
    private static List<Integer> states(List<EditableItem> items) {
        List<Integer> states = new ArrayList<>();
        for (EditableItem item : items) states.add(item.getEditable());
        return states;
    }

    @Test
    public void addModeMarksTheFreeSlotAndDeleteModeTheAccessPoint() {
        assertEquals(List.of(2, 2), states(mapper.mapReportToItems(new CopyOnWriteArrayList<>(), report, -1)));
        // Add mode 0 marks only the second row, the free slot with no serial and no sensors.
        assertEquals(List.of(2, 0), states(mapper.mapReportToItems(new CopyOnWriteArrayList<>(), report, 0)));
        assertEquals(List.of(1, 2), states(mapper.mapReportToItems(new CopyOnWriteArrayList<>(), report, 1)));

        CopyOnWriteArrayList<EditableItem> items = mapper.mapReportToItems(new CopyOnWriteArrayList<>(), report, -1);
        // Selecting the access point row inserts its two sensors right after it. That makes four
        // rows: the second sensor sits at index 2 and the free slot moves to index 3.
        mapper.applySensorSelection(items, (BoardSensorListItem) items.get(0));
        assertEquals(List.of(2, 2, 2, 2), states(items));
        assertTrue(((ChildBoardSensorItem) items.get(2)).isLastItem());
        // A change of mode collapses the expanded access point.
        assertEquals(List.of(2, 0), states(mapper.updateItemStates(items, 0)));
        assertEquals(List.of(1, 2), states(mapper.updateItemStates(items, 1)));
        // Mode 2 leaves both rows unmarked, the same values as before editing.
        assertEquals(List.of(2, 2), states(mapper.updateItemStates(items, 2)));

        assertTrue(mapper.containsItemsOfType(items, 0) && mapper.containsItemsOfType(items, 1));
        // A one-row slice lacks the type asked for, so the result depends on which rows are
        // present.
        assertFalse(mapper.containsItemsOfType(new CopyOnWriteArrayList<>(items.subList(0, 1)), 0));
        assertFalse(mapper.containsItemsOfType(new CopyOnWriteArrayList<>(items.subList(1, 2)), 1));
    }
}
