/*
 * Holds a promo block selection row: its items adapter, selection id, type and title, and two
 * flags, headerExist and fullWidth, that a bitmask in the main constructor can override. The short
 * constructor passes a mask with both bits set, which yields a row with no header at full width.
 * isFinished and isSelectable report the two flags, while the remaining SelectionRow getters
 * forward the row to shared helpers. equals, hashCode and toString cover all six fields.
 */
package app.selectionrow;

import app.original.selection.SelectionHashUtil;
import app.presentation.adapter.FilterableListAdapter;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class PromoblockSelectionRow implements SelectionRow {

  public final FilterableListAdapter<?, ?> itemsAdapter;

  public final String selectionId;

  public final SelectionType selectionType;

  public final String selectionTitle;

  public final boolean headerExist;

  public final boolean fullWidth;

  // Bits 0x10 and 0x20 of defaultsMask replace headerExist with false and fullWidth with true.
  public PromoblockSelectionRow(FilterableListAdapter itemsAdapter, String selectionId, SelectionType selectionType, String selectionTitle, boolean headerExist, boolean fullWidth, int defaultsMask) {
    this.itemsAdapter = itemsAdapter;
    this.selectionId = selectionId;
    this.selectionType = selectionType;
    this.selectionTitle = selectionTitle;
    // With defaultsMask 0 the passed flags are kept, and with 16 only headerExist is forced to
    // false. With 48 both flags are overridden, so headerExist=true, fullWidth=false becomes false
    // and true.
    this.headerExist = (defaultsMask & 16) != 0 ? false : headerExist;
    this.fullWidth = (defaultsMask & 32) != 0 ? true : fullWidth;
  }

  /** A row without its own header that takes the full width. */
  public PromoblockSelectionRow(FilterableListAdapter itemsAdapter, String selectionId, SelectionType selectionType, String selectionTitle) {
    // 48 is 16 | 32, so the false and true passed here are also the values the mask forces.
    this(itemsAdapter, selectionId, selectionType, selectionTitle, false, true, 48);
  }

  @Override
  public FilterableListAdapter<?, ?> getRowAdapter() {
    return this.itemsAdapter;
  }

  @Override
  public final boolean isFinished() {
    // isFinished returns headerExist, which is false for any row made by the short constructor.
    return this.headerExist;
  }

  @Override
  public final boolean isSelectable() {
    // isSelectable returns fullWidth, which is true for any row made by the short constructor.
    return this.fullWidth;
  }

  @Override
  public final SelectionType selectionType() {
    return this.selectionType;
  }

  @Override
  public final String selectionTitle() {
    return this.selectionTitle;
  }

  @Override
  public final String selectionId() {
    return this.selectionId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PromoblockSelectionRow)) {
      return false;
    }
    PromoblockSelectionRow promoblockSelectionRow = (PromoblockSelectionRow) obj;
    // The flags are compared after the mask has been applied. Rows built with different masks but
    // the same resulting flags are therefore equal.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.itemsAdapter, promoblockSelectionRow.itemsAdapter) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionId, promoblockSelectionRow.selectionId) && this.selectionType == promoblockSelectionRow.selectionType && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionTitle, promoblockSelectionRow.selectionTitle) && this.headerExist == promoblockSelectionRow.headerExist && this.fullWidth == promoblockSelectionRow.fullWidth;
  }

  // Each step adds one field's hash to the running value and multiplies by 31.
  @Override
  public final int hashCode() {
    int idHash = androidx.room.util.c_2.a(this.selectionId, this.itemsAdapter.hashCode() * 31, 31);
    int typeHash = SelectionHashUtil.combineHash(this.selectionType, idHash, 31);
    String title = this.selectionTitle;
    // A null title contributes 0.
    int titleHash = title != null ? title.hashCode() : 0;
    int withTitle = typeHash + titleHash;
    int headerExistHash = this.headerExist ? 1 : 0;

    // The two flags enter in turn as 1 or 0. For example, withTitle 2 with headerExist false and
    // fullWidth true gives ((2 * 31) + 0) * 31 + 1 = 1923.
    return ((withTitle * 31) + headerExistHash) * 31 + (this.fullWidth ? 1 : 0);
  }

  @Override
  public final String toString() {
    FilterableListAdapter<?, ?> adapter = this.itemsAdapter;
    String id = this.selectionId;
    SelectionType type = this.selectionType;
    String title = this.selectionTitle;
    boolean isHeaderExist = this.headerExist;
    boolean isFullWidth = this.fullWidth;
    // The flags print under the labels isHeaderExist and isFullWidth, with their masked values.
    StringBuilder sb = new StringBuilder("PromoblockSelectionRow(itemsAdapter=");
    sb.append(adapter);
    sb.append(", selectionId=");
    sb.append(id);
    sb.append(", selectionType=");
    sb.append(type);
    sb.append(", selectionTitle=");
    sb.append(title);
    sb.append(", isHeaderExist=");
    sb.append(isHeaderExist);
    sb.append(", isFullWidth=");
    sb.append(isFullWidth);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public String getSubtitle() {
    return SelectionRowKt.getSelectionTitle(this);
  }

  @Override
  public Integer getEpisodeNumber() {
    // These getters forward the row to ItemDefaults helpers, using the same name mapping as
    // HdUpsaleSelectionRow.
    return ItemDefaults.getSeasonNumber(this);
  }

  @Override
  public Integer getEpisodesCount() {
    return ItemDefaults.getEpisodeNumber(this);
  }

  @Override
  public Integer getProgress() {
    return ItemDefaults.getProgressPosition(this);
  }

  @Override
  public Integer getSeasonNumber() {
    return ItemDefaults.getNextEpisodeNumber(this);
  }

  @Override
  public boolean isSeries() {
    return ItemDefaults.isNew(this);
  }

}
