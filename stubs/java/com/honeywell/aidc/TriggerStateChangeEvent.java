// Stand-in for the Honeywell AIDC SDK's TriggerStateChangeEvent (scan trigger pressed/let go). The
// screens only name the type; with the trigger in auto control no trigger event is sent.
package com.honeywell.aidc;

import java.util.EventObject;

public final class TriggerStateChangeEvent extends EventObject {

    TriggerStateChangeEvent(Object source) {
        super(source);
    }
}
