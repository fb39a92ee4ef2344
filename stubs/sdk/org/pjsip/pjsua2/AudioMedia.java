// Stand-in for pjsua2's AudioMedia (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class AudioMedia extends Media {
    private float rxLevel = 1;
    private float txLevel = 1;
    final java.util.List<AudioMedia> sinks = new java.util.ArrayList<>();
    /**
     * The DTMF digits that tone generators transmitted into this media, in order: what the far end of a call hears.
     */
    public final StringBuffer heardDigits = new StringBuffer();

    public void adjustRxLevel(float level) {
        rxLevel = level;
    }

    public void adjustTxLevel(float level) {
        txLevel = level;
    }

    public void startTransmit(AudioMedia sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void stopTransmit(AudioMedia sink) {
        sinks.remove(sink);
    }

    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }
}
