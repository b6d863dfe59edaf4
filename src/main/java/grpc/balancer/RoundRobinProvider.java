package grpc.balancer;

import io.grpc.f0_2;
import io.grpc.g0_2;
import io.grpc.m0_2;

import java.util.Map;

public final class RoundRobinProvider extends g0_2 {
    public static final int PRIORITY = 0;

    @Override
    public f0_2 a(f0_2.d_2 helper) {
        // Each call builds a fresh RoundRobinBalancer around the given helper.
        return new RoundRobinBalancer(helper);
    }

    @Override
    public String b() {
        return "round_robin";
    }

    @Override
    public int c() {
        return 5;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public m0_2.b_2 e(Map<String, ?> rawServiceConfig) {
        // The config map is never read, so every input gets the same fixed result.
        return new m0_2.b_2("no service config");
    }
}
