/*
 * Double-dispatch entry point: each node calls the visitor method for its own kind and returns
 * that result.
 */
package app.visitor;

public interface Visitable {

    <R> R accept(Visitor<R> visitor);

}
