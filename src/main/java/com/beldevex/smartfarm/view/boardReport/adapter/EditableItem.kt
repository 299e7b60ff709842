package com.beldevex.smartfarm.view.boardReport.adapter

/**
 * A row of the board report list. editable is the edit mode the row shows: 0 add, 1 delete,
 * 2 neither.
 */
interface EditableItem {
    /**
     * Declared var so that a row's mode can change after the row is created.
     */
    var editable: Int
}
