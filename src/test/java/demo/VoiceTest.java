/*
 * Drives two listening rounds through the bridge under Robolectric and checks what the script
 * receives: the first phrase of a result list, then "fail" for a recognition error, in that order.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    @Test
    public void bestPhraseOrFailReachesTheScript() {
        Host.start();
        JSBridge.startListening();
        Host.idle();
        // Fetched only after the looper is idled, and kept: the error below is triggered on this
        // same recognizer, not on one made by the second listening call.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("open the door", "open the floor")));
        shadowOf(recognizer).triggerOnResults(results);
        JSBridge.startListening();
        Host.idle();
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(Arrays.asList("open the door", "fail"), Host.answers("startListening"));
    }
}
