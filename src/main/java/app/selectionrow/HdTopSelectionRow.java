/*
 * Holds one top selection row: its items adapter, selection id, type and title, plus optional
 * header color, icon and icon size resources and a glow flag, all fixed at construction. The
 * SelectionRow getters hand these fields back, several of them under item-style names. Subtitle,
 * selectability and finished state are instead computed by shared helpers that take the row
 * itself. equals, hashCode and toString cover all nine fields, so two rows built from equal values
 * compare equal and hash alike.
 */
package app.selectionrow;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import app.original.selection.SelectionHashUtil;
import app.presentation.adapter.FilterableListAdapter;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class HdTopSelectionRow implements SelectionRow {

  public final FilterableListAdapter<?, ?> itemsAdapter;

  public final String selectionId;

  public final SelectionType selectionType;

  public final String selectionTitle;

  /**
   * Each of the four resource fields may be null; the getters return the null unchanged, and
   * equals and hashCode treat it as a valid value.
   */
  public final Integer headerColorRes;

  public final Integer headerIconRes;

  public final Integer headerIconWidthRes;

  public final Integer headerIconHeightRes;

  public final boolean glowVisible;

  /**
   * Stores every argument as given, with no checks; itemsAdapter must be non-null if the row is
   * ever hashed, because hashCode calls its hashCode directly.
   */
  public HdTopSelectionRow(FilterableListAdapter<?, ?> itemsAdapter, String selectionId, SelectionType selectionType, String selectionTitle, @ColorRes Integer headerColorRes, @DrawableRes Integer headerIconRes, @DimenRes Integer headerIconWidthRes, @DimenRes Integer headerIconHeightRes, boolean glowVisible) {
    this.itemsAdapter = itemsAdapter;
    this.selectionId = selectionId;
    this.selectionType = selectionType;
    this.selectionTitle = selectionTitle;
    this.headerColorRes = headerColorRes;
    this.headerIconRes = headerIconRes;
    this.headerIconWidthRes = headerIconWidthRes;
    this.headerIconHeightRes = headerIconHeightRes;
    this.glowVisible = glowVisible;
  }

  @Override
  public Integer getEpisodeNumber() {
    // getEpisodeNumber hands back the header color resource, so a caller reading it through
    // SelectionRow gets the @ColorRes value or null.
    return this.headerColorRes;
  }

  @Override
  public Integer getProgress() {
    // getProgress hands back the icon width dimension resource.
    return this.headerIconWidthRes;
  }

  @Override
  public Integer getSeasonNumber() {
    // getSeasonNumber hands back the header icon drawable resource.
    return this.headerIconRes;
  }

  @Override
  public Integer getEpisodesCount() {
    // getEpisodesCount hands back the icon height dimension resource.
    return this.headerIconHeightRes;
  }

  @Override
  public boolean isSeries() {
    // isSeries reports the glow flag as passed to the constructor.
    return this.glowVisible;
  }

  @Override
  public FilterableListAdapter<?, ?> getRowAdapter() {
    return this.itemsAdapter;
  }

  @Override
  public SelectionType selectionType() {
    return this.selectionType;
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
  public boolean isSelectable() {
    return SelectionRowDefaultsKt.access$isSelectable(this);
  }

  @Override
  public boolean isFinished() {
    // isFinished is derived by ItemDefaults.isAvailable from the whole row, not read from a field.
    return ItemDefaults.isAvailable(this);
  }

  @Override
  public String selectionTitle() {
    return this.selectionTitle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HdTopSelectionRow)) {
      return false;
    }
    HdTopSelectionRow hdTopSelectionRow = (HdTopSelectionRow) obj;
    // Intrinsics.areEqual is a null-safe equals, so two null titles or two null resource ids count
    // as equal; selectionType is compared by reference and glowVisible by value.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.itemsAdapter, hdTopSelectionRow.itemsAdapter) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionId, hdTopSelectionRow.selectionId) && this.selectionType == hdTopSelectionRow.selectionType && kotlin.jvm.internal.Intrinsics.areEqual(this.selectionTitle, hdTopSelectionRow.selectionTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerColorRes, hdTopSelectionRow.headerColorRes) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerIconRes, hdTopSelectionRow.headerIconRes) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerIconWidthRes, hdTopSelectionRow.headerIconWidthRes) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerIconHeightRes, hdTopSelectionRow.headerIconHeightRes) && this.glowVisible == hdTopSelectionRow.glowVisible;
  }

  // Each step adds one field's hash to the running value and multiplies by 31.
  @Override
  public int hashCode() {
    // The hash is seeded with itemsAdapter.hashCode() * 31, so a null adapter throws
    // NullPointerException here.
    int idHash = androidx.room.util.c_2.a(this.selectionId, this.itemsAdapter.hashCode() * 31, 31);
    int typeHash = SelectionHashUtil.combineHash(this.selectionType, idHash, 31);
    String title = this.selectionTitle;
    // Null String and Integer fields contribute 0 instead of throwing.
    int titleHash = (typeHash + (title == null ? 0 : title.hashCode())) * 31;
    Integer colorRes = this.headerColorRes;
    int colorHash = (titleHash + (colorRes == null ? 0 : colorRes.hashCode())) * 31;
    Integer iconRes = this.headerIconRes;
    int iconHash = (colorHash + (iconRes == null ? 0 : iconRes.hashCode())) * 31;
    Integer iconWidthRes = this.headerIconWidthRes;
    int iconWidthHash = (iconHash + (iconWidthRes == null ? 0 : iconWidthRes.hashCode())) * 31;
    Integer iconHeightRes = this.headerIconHeightRes;
    int iconHeightHash = (iconWidthHash + (iconHeightRes != null ? iconHeightRes.hashCode() : 0)) * 31;
    // The glow flag is added last, with no further multiply: true adds 1 and false adds 0, so two
    // rows that differ only in glow have hashes exactly one apart.
    int glow = this.glowVisible ? 1 : 0;
    return iconHeightHash + glow;
  }

  @Override
  public String toString() {
    FilterableListAdapter<?, ?> adapter = this.itemsAdapter;
    String id = this.selectionId;
    SelectionType type = this.selectionType;
    String title = this.selectionTitle;
    Integer colorRes = this.headerColorRes;
    Integer iconRes = this.headerIconRes;
    Integer iconWidthRes = this.headerIconWidthRes;
    Integer iconHeightRes = this.headerIconHeightRes;
    boolean glow = this.glowVisible;
    // Produces text such as HdTopSelectionRow(itemsAdapter=..., selectionId=..., ...,
    // isGlowVisible=false). Null fields print as null, and the glow flag is labelled isGlowVisible
    // rather than by its field name.
    StringBuilder sb = new StringBuilder("HdTopSelectionRow(itemsAdapter=");
    sb.append(adapter);
    sb.append(", selectionId=");
    sb.append(id);
    sb.append(", selectionType=");
    sb.append(type);
    sb.append(", selectionTitle=");
    sb.append(title);
    sb.append(", headerColorRes=");
    sb.append(colorRes);
    sb.append(", headerIconRes=");
    sb.append(iconRes);
    sb.append(", headerIconWidthRes=");
    sb.append(iconWidthRes);
    sb.append(", headerIconHeightRes=");
    sb.append(iconHeightRes);
    sb.append(", isGlowVisible=");
    sb.append(glow);
    sb.append(")");
    return sb.toString();
  }

}
