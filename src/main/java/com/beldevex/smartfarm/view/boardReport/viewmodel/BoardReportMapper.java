/*
 * Builds and reshapes the flat row list behind the board report screen, editing the caller's
 * CopyOnWriteArrayList in place and returning that same list. mapReportToItems appends one board
 * row per wireless access point. applySensorSelection expands or collapses a board's sensor rows
 * directly beneath it. updateItemStates reassigns each row's editable mode for a filter and
 * collapses all children, and containsItemsOfType asks whether any board matches a filter. Filter
 * 0 pairs with board status 2 and filter 1 with status 1; under either filter, rows outside the
 * pairing get mode 2.
 */
package com.beldevex.smartfarm.view.boardReport.viewmodel;

import com.beldevex.smartfarm.sensor.dto.BoardReportData;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;
import com.beldevex.smartfarm.sensor.dto.BoardReportWirelessSensors;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardSensorListItem;
import com.beldevex.smartfarm.view.boardReport.adapter.ChildBoardSensorItem;
import com.beldevex.smartfarm.view.boardReport.adapter.EditableItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class BoardReportMapper implements ReportMapper<BoardReportData, CopyOnWriteArrayList<EditableItem>> {
    /**
     * Appends rather than replaces, so a caller wanting a fresh list must clear it first, and a
     * null access point list leaves it unchanged. Group 1 under filter 1 gives mode 1 and group 2
     * under filter 0 gives mode 0. Everything else gives 2, including a null group or filter -1.
     */
    public CopyOnWriteArrayList<EditableItem> mapReportToItems(
            CopyOnWriteArrayList<EditableItem> listDefaultItem,
            BoardReportData boardReportData,
            int filterType
    ) {
        Iterable<BoardReportWireless> apWireless = boardReportData.getApWireless();
        if (apWireless != null) {
            int index = 0;
            for (BoardReportWireless boardReportWireless : apWireless) {
                Integer group = boardReportWireless.getGroup();
                int state;
                if (group != null && group == 1 && filterType == 1 && filterType != -1) {
                    state = 1;
                } else if (group != null && group == 2 && filterType == 0 && filterType != -1) {
                    state = 0;
                } else {
                    state = 2;
                }
                // The id is the current time in milliseconds plus the loop index, so rows built
                // within one millisecond still differ, e.g. 1000, 1001, 1002.
                listDefaultItem.add(
                        new BoardSensorListItem(
                                Calendar.getInstance().getTimeInMillis() + index, boardReportWireless.getName(),
                                boardReportWireless.getApSerial(), boardReportWireless.getSlot(),
                                null, boardReportWireless, boardReportData.getType(),
                                boardReportWireless.getGroup(), false, state
                        )
                );
                index++;
            }
        }
        return listDefaultItem;
    }

    /**
     * The loop walks a snapshot of the list, because a CopyOnWriteArrayList iterator does not see
     * later changes, so rows can be inserted and removed inside it. index is each row's position
     * in that snapshot. Only boards with status 1 can expand.
     */
    public CopyOnWriteArrayList<EditableItem> applySensorSelection(
            CopyOnWriteArrayList<EditableItem> listDefaultItem,
            BoardSensorListItem boardSensorSelectItem
    ) {
        int index = 0;
        // The removal at the end of each pass depends only on the tapped item, so repeated passes
        // remove nothing new. When the tapped item is this list's own row, a deselect clears both
        // its existing sensor rows and the ones just inserted, leaving the board collapsed.
        for (EditableItem item : listDefaultItem) {
            if (item instanceof BoardSensorListItem) {
                BoardSensorListItem boardItem = (BoardSensorListItem) item;
                Integer boardStatus = boardItem.getBoardStatus();
                if (boardStatus != null && boardStatus == 1) {
                    if (Objects.equals(boardItem.getBoardSerial(), boardSensorSelectItem.getBoardSerial())) {
                        // The new flag inverts the tapped item's flag. When the tapped item is
                        // this very row, isSelected then reads the new value, and that value is
                        // what the removal below tests.
                        boardItem.setSelected(!boardSensorSelectItem.isSelected());
                        ArrayList<BoardReportWirelessSensors> sensors = boardSensorSelectItem.getBoardItem().getSensors();
                        if (sensors != null) {
                            int childIndex = 0;
                            for (BoardReportWirelessSensors boardReportWirelessSensors : sensors) {
                                // Children land at the snapshot index plus 1, 2, and so on. For a
                                // board at index 3 with two sensors, rows go to 4 and 5, and the
                                // second is marked last because position 2 equals the sensor
                                // count.
                                int position = childIndex + 1;
                                ArrayList<BoardReportWirelessSensors> currentSensors =
                                        boardSensorSelectItem.getBoardItem().getSensors();
                                boolean isLastItem = currentSensors != null && position == currentSensors.size();
                                // Child rows go directly below their parent board
                                listDefaultItem.add(
                                        position + index, new ChildBoardSensorItem(
                                                boardSensorSelectItem.getBoardSerial(),
                                                boardReportWirelessSensors.getId(),
                                                boardSensorSelectItem.getGroupId(),
                                                boardReportWirelessSensors,
                                                boardSensorSelectItem.getSensorType(),
                                                false,
                                                isLastItem
                                        )
                                );
                                childIndex = position;
                            }
                        }
                    }
                }

            }
            // Drop the child rows of a board that is not selected
            listDefaultItem.removeIf(child ->
                    child instanceof ChildBoardSensorItem
                            && Objects.equals(((ChildBoardSensorItem) child).getParentSerial(),
                            boardSensorSelectItem.getBoardSerial())
                            && !boardSensorSelectItem.isSelected()
            );
            index++;
        }
        return listDefaultItem;
    }

    /**
     * Filter 0 looks for status 2 boards and any other value looks for status 1 boards, mirroring
     * updateItemStates. Child rows never count, and an empty list gives false.
     */
    public boolean containsItemsOfType(
            CopyOnWriteArrayList<EditableItem> data,
            int boardState
    ) {
        if (boardState == 0) {
            return data.stream().filter(item -> {
                if (item instanceof BoardSensorListItem) {
                    Integer boardStatus = ((BoardSensorListItem) item).getBoardStatus();
                    return boardStatus != null && boardStatus == 2;
                }
                return false;
            }).collect(Collectors.toList()).size() >= 1;
        } else {
            return data.stream().filter(item -> {
                if (item instanceof BoardSensorListItem) {
                    Integer boardStatus = ((BoardSensorListItem) item).getBoardStatus();
                    return boardStatus != null && boardStatus == 1;
                }
                return false;
            }).collect(Collectors.toList()).size() >= 1;
        }
    }

    /**
     * Under filter 0 only status 2 boards get mode 0, and under filter 1 only status 1 boards get
     * mode 1; all other rows get 2. Any other filter value, such as -1 or 2, is copied onto every
     * row.
     */
    public CopyOnWriteArrayList<EditableItem> updateItemStates(
            CopyOnWriteArrayList<EditableItem> listDefaultItem,
            int filterType
    ) {
        switch (filterType) {
            case 0:
                for (EditableItem item : listDefaultItem) {
                    if (item instanceof BoardSensorListItem) {
                        Integer boardStatus = ((BoardSensorListItem) item).getBoardStatus();
                        if (boardStatus != null && boardStatus == 2) {
                            item.setEditable(filterType);
                        } else {
                            item.setEditable(2);
                        }
                    } else {
                        item.setEditable(2);
                    }
                }
                break;
            case 1:
                for (EditableItem item : listDefaultItem) {
                    if (item instanceof BoardSensorListItem) {
                        Integer boardStatus = ((BoardSensorListItem) item).getBoardStatus();
                        if (boardStatus != null && boardStatus == 1) {
                            item.setEditable(filterType);
                        } else {
                            item.setEditable(2);
                        }
                    } else {
                        item.setEditable(2);
                    }
                }
                break;
            default:
                for (EditableItem item : listDefaultItem) {
                    item.setEditable(filterType);
                }
                break;
        }
        // Every sensor row is removed afterwards, so a filter change collapses all boards;
        // selected flags are not reset here.
        listDefaultItem.removeIf(item -> item instanceof ChildBoardSensorItem);
        return listDefaultItem;
    }

}
