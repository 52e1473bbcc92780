/*
 * Holds one header's data; SectionedAdapter.setSections fills in sectionedPosition from
 * firstPosition and the number of headers that come before it.
 */
package com.eldario.ftcstudent.view;

/**
 * A section of a SectionedAdapter: the wrapped adapter's position of its first row, and its title.
 */
public class SectionItem {
    final int firstPosition;
    final String title;
    /** Where the header stands among the rows of the SectionedAdapter. */
    int sectionedPosition;

    public SectionItem(int position, String title) {
        this.firstPosition = position;
        this.title = title;
    }
}
