// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. The constant its callers use; the
// int value is this stand-in's own.
package io.agora.rtc2;

public class Constants {

    /**
     * The SDK's enum has more scenarios than this one.
     */
    public enum AudioScenario {
        HIGH_DEFINITION(1);

        private final int value;

        AudioScenario(int value) {
            this.value = value;
        }

        public static int getValue(AudioScenario scenario) {
            return scenario.value;
        }
    }
}
