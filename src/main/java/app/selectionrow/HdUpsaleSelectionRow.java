/*
 * Holds an upsale selection row: its items adapter, selection id, type and title, plus a LiveData
 * that carries whether the header is visible, all fixed at construction. Apart from the adapter
 * getter and the three selection getters, every SelectionRow method delegates to a shared
 * ItemDefaults or SelectionRow helper and passes the row itself. equals, hashCode and toString
 * cover all five fields.
 */
package app.selectionrow;

import androidx.lifecycle.LiveData;

import app.original.selection.SelectionHashUtil;
import app.presentation.adapter.FilterableListAdapter;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class HdUpsaleSelectionRow implements SelectionRow {

  public final FilterableListAdapter<?, ?> itemsAdapter;

  public final String selectionId;

  public final SelectionType selectionType;

  public final String selectionTitle;

  /**
   * The row keeps the LiveData holder itself, so readers get the current visibility from it.
   * Equality and hashing use the holder, not the Boolean it holds.
   */
  public final LiveData<Boolean> headerVisible;

  /**
   * Stores each argument unchanged; no argument is checked for null.
   */
  public HdUpsaleSelectionRow(FilterableListAdapter<?, ?> itemsAdapter, String selectionId, SelectionType selectionType, String selectionTitle, LiveData<Boolean> headerVisible) {

    this.itemsAdapter = itemsAdapter;
    this.selectionId = selectionId;
    this.selectionType = selectionType;
    this.selectionTitle = selectionTitle;
    this.headerVisible = headerVisible;
  }

  @Override
  public FilterableListAdapter<?, ?> getRowAdapter() {
    return this.itemsAdapter;
  }

  @Override
  public boolean isFinished() {
    return ItemDefaults.isAvailable(this);
  }

  @Override
  public boolean isSelectable() {
    return SelectionRowDefaultsKt.access$isSelectable(this);
  }

  @Override
  public boolean isSeries() {
    return ItemDefaults.isNew(this);
  }

  @Override
  public SelectionType selectionType() {
    return this.selectionType;
  }

  @Override
  public String selectionTitle() {
    return this.selectionTitle;
  }

  @Override
  public String selectionId() {
    return this.selectionId;
  }

  @Override
  public String getSubtitle() {
    return SelectionRowKt.getSelectionTitle(this);
  }

  @Override
  public Integer getEpisodeNumber() {
    // Each of the four numeric getters forwards to an ItemDefaults helper under a different name.
    // getEpisodeNumber uses getSeasonNumber, getEpisodesCount uses getEpisodeNumber, getProgress
    // uses getProgressPosition, and getSeasonNumber uses getNextEpisodeNumber.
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
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HdUpsaleSelectionRow)) {
      return false;
    }
    HdUpsaleSelectionRow hdUpsaleSelectionRow = (HdUpsaleSelectionRow) obj;
    // Rows are equal only when all five fields match. headerVisible goes through the holder's own
    // equals, so the Boolean it currently holds plays no direct part.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.itemsAdapter, hdUpsaleSelectionRow.itemsAdapter) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionId, hdUpsaleSelectionRow.selectionId) && this.selectionType == hdUpsaleSelectionRow.selectionType && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionTitle, hdUpsaleSelectionRow.selectionTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerVisible, hdUpsaleSelectionRow.headerVisible);
  }

  // Each step adds one field's hash to the running value and multiplies by 31.
  @Override
  public int hashCode() {
    // As in the other rows, itemsAdapter.hashCode() seeds the hash, so itemsAdapter must be
    // non-null whenever the row is hashed.
    int idHash = androidx.room.util.c_2.a(this.selectionId, this.itemsAdapter.hashCode() * 31, 31);
    int typeHash = SelectionHashUtil.combineHash(this.selectionType, idHash, 31);
    String title = this.selectionTitle;
    int titleHash = (typeHash + (title == null ? 0 : title.hashCode())) * 31;
    LiveData<Boolean> liveData = this.headerVisible;
    // headerVisible is added last with no further multiply, and a null holder adds 0.
    return titleHash + (liveData != null ? liveData.hashCode() : 0);
  }

  @Override
  public String toString() {
    FilterableListAdapter<?, ?> adapter = this.itemsAdapter;
    String id = this.selectionId;
    SelectionType type = this.selectionType;
    String title = this.selectionTitle;
    LiveData<Boolean> liveData = this.headerVisible;
    // Example output: HdUpsaleSelectionRow(itemsAdapter=..., selectionId=..., selectionType=...,
    // selectionTitle=..., isHeaderVisible=...). The last value is the LiveData's own toString, not
    // its current Boolean.
    StringBuilder sb = new StringBuilder("HdUpsaleSelectionRow(itemsAdapter=");
    sb.append(adapter);
    sb.append(", selectionId=");
    sb.append(id);
    sb.append(", selectionType=");
    sb.append(type);
    sb.append(", selectionTitle=");
    sb.append(title);
    sb.append(", isHeaderVisible=");
    sb.append(liveData);
    sb.append(")");
    return sb.toString();
  }

}
