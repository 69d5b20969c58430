// Stands in for the scanner's handler of the one pending method call.
package shared;

import channel.CallResult;

public class ScannerHandler {
    public CallResult pendingResult;
}
