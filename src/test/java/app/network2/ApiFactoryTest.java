package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.config2.DebugNetworkConfig;
import app.config2.UrlProvider;
import backendstub.BackendServer;
import billing.purchase.GoogleInAppVerifyRequest;
import retrofit2.HttpException;

/** The payment api that ApiFactory builds, pointed by app.backend.url at the backend stand-in. */
public class ApiFactoryTest {
    @Test
    public void paymentVerificationReachesTheStandInAndItsUnpaidAnswerIsReported() throws IOException {
        BackendServer server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        System.setProperty("app.backend.url", server.url());
        List<String> reports = new ArrayList<>();
        try {
            UrlProvider token = new UrlProvider() {
                public String getPrimaryUrl() { return null; }
                public String getFallbackUrl() { return null; }
                public String getLabel() { return "token"; }
            };
            // The lambda is ApiFactory's error reporter. It keeps each tag it receives, and the
            // asserts below read those tags.
            PurchaseApi api = new ApiFactory(new DebugNetworkConfig(), token, "store", "agent", (tag, e) -> reports.add(tag)).api;
            try {
                api.verifyGooglePayment(new GoogleInAppVerifyRequest("store", "order-1", "token")).blockingGet();
                fail("a payment was verified");
            } catch (HttpException e) {
                assertEquals(402, e.code());
            }
            assertEquals(1, reports.size());
            assertTrue(reports.get(0), reports.get(0).contains("code: 402") && reports.get(0).contains("payment is not available"));
        } finally {
            // The property is global to the JVM, so it is cleared and the server stopped even when
            // an assertion fails. Otherwise later tests would still be pointed at a stopped
            // server.
            System.clearProperty("app.backend.url");
            server.stop();
        }
    }
}
