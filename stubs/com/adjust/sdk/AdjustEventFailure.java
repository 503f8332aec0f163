// Stand-in for Adjust SDK's com.adjust.sdk.AdjustEventFailure (an event that could not be tracked).
package com.adjust.sdk;

public class AdjustEventFailure {
    public String eventToken;
    public String message;
    public boolean willRetry;

    @Override
    public String toString() {
        return "eventToken:" + eventToken + " message:" + message + " willRetry:" + willRetry;
    }
}
