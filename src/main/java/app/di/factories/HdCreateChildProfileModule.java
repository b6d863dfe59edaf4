/*
 * Empty final class; the child-profile view-model factory only null-checks its instance.
 */
package app.di.factories;

public final class HdCreateChildProfileModule {}
