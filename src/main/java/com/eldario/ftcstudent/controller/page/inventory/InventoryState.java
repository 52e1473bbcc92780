/*
 * Lists the four inventory page kinds that resolveState picks between.
 */
package com.eldario.ftcstudent.controller.page.inventory;

public enum InventoryState
{
    WAITING,
    EMPTY,
    SINGLE_GROUP,
    MULTIPLE_GROUP
}
