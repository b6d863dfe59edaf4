/*
 * Holds a name with two lists that start empty: one of ExperimentsContainer children and one of
 * ExperimentsContainer.Experiment entries.
 */
package app.util;

import java.util.ArrayList;

public class NamedGroup {

   public final String name;
   public final ArrayList<ExperimentsContainer> children = new ArrayList();
   public final ArrayList<ExperimentsContainer.Experiment> entries = new ArrayList();

   public NamedGroup(String str) {
      this.name = str;
   }
}
