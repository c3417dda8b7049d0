/*
 * Wraps a comment report reason with an int id and a selected flag for a list row; the id's
 * decimal string goes to ListItem, so id 7 becomes "7".
 */
package com.valvodor.loyalfanscreator.model.view.timeline;

import unnamed.ListItem;

import com.valvodor.loyalfanscreator.postlib.model.CommentReportReason;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayableReport extends ListItem {
    private final int idAsInt;
    private final CommentReportReason report;
    /**
     * The only mutable field; setSelected changes it in place, so list code can toggle a row
     * without rebuilding it.
     */
    private boolean selected;

    public final int getIdAsInt() {
        return this.idAsInt;
    }

    public final CommentReportReason getReport() {
        return this.report;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Fills in the default for selected when flagged as omitted in mask.
    public DisplayableReport(int idAsInt, CommentReportReason report, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is read, and it forces selected to false; mask 0 keeps the given value, and
        // bits 1 and 2 never drop id or report.
        this(idAsInt, report, ((mask & 4) != 0) ? false : selected);
    }

    public DisplayableReport(int idAsInt, CommentReportReason report, boolean selected) {
        super(String.valueOf(idAsInt));
        // super has already run with the id string, so a null report throws after ListItem is set
        // up.
        Intrinsics.checkNotNullParameter(report, "report");
        this.idAsInt = idAsInt;
        this.report = report;
        this.selected = selected;
    }
}
