/*
 * Pairs an add, remove or replace action with the view-holder model it targets. Equality and hash
 * code use both fields, so two notifications compare by value.
 */
package ru.syreno.domain.notification

import viewmodel.NotificationViewHolderModel

class Notification(
  val action: Action,
  val viewHolderModel: NotificationViewHolderModel
) {
  enum class Action {
    Remove, Add, Replace
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Notification) return false

    if (action != other.action) return false
    if (viewHolderModel != other.viewHolderModel) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action.hashCode()
    // Uses the same two fields as equals, which keeps the hash code consistent with equality.
    result = 31 * result + viewHolderModel.hashCode()
    return result
  }

  override fun toString(): String {
    return "Notification(action=$action, viewHolderModel=$viewHolderModel)"
  }
}
