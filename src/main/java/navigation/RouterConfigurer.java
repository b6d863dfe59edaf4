/*
 * An implementer receives a FeatureRouter in configure and may adjust it there.
 */
package navigation;

public interface RouterConfigurer {
    void configure(FeatureRouter featureRouter);
}
