/*
 * Registers a balancing policy named round_robin whose balancers come from whatever provider the
 * default gRPC registry returns for that name. It always reports itself as available, with
 * priority 5.
 */
package grpc.balancer;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;
import io.grpc.LoadBalancerRegistry;

import java.util.Map;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int PRIORITY = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        // Each call builds a fresh round-robin balancer (gRPC's own) around the given helper.
        return LoadBalancerRegistry.getDefaultRegistry().getProvider("round_robin").newLoadBalancer(helper);
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawServiceConfig) {
        // The raw service-config map is never read, so any map, including an empty one, yields the
        // same fixed config object.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
