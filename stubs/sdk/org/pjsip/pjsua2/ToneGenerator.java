// Stand-in for pjsua2's ToneGenerator (org.pjsip.pjsua2, native, not served; see Endpoint).
package org.pjsip.pjsua2;

public class ToneGenerator extends AudioMedia {
    private ToneDescVector tones = new ToneDescVector();
    private boolean loop;

    public void createToneGenerator(long clockRate, long channelCount) {
    }

    public void play(ToneDescVector tones, boolean loop) {
        this.tones = tones;
        this.loop = loop;
    }

    /**
     * Digits play as tones into each media this generator transmits to (recorded there); no sound leaves the stand-in.
     */
    public void playDigits(ToneDigitVector digits) {
        tones = new ToneDescVector();
        loop = false;
        for (ToneDigit digit : digits) {
            ToneDesc tone = new ToneDesc();
            tone.setOn_msec(digit.getOn_msec());
            tone.setOff_msec(digit.getOff_msec());
            tones.add(tone);
            for (AudioMedia sink : sinks) {
                sink.heardDigits.append(digit.getDigit());
            }
        }
    }

    public boolean isBusy() {
        return loop || !tones.isEmpty();
    }

    public void stop() {
        tones = new ToneDescVector();
        loop = false;
    }

    public void delete() {
        stop();
    }
}
