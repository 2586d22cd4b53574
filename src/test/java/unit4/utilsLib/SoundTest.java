/*
 * Plays sounds through Sound and reads back what the audio system writes to sound-out.raw. A
 * generated note is checked by counting its zero crossings, a WAV clip byte for byte, and a
 * looping clip by how the file grows and then stops growing. Each check reads the file only after
 * a later play, a stop or a sleep, following the write timing that the class comment describes.
 */
package unit4.utilsLib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

/**
 * Plays into the stand-in's file (stubs/asoundrc): ALSA's file plugin writes a line's samples
 * once more than one line buffer (500 ms) follows them, or when the line is flushed or closed.
 */
class SoundTest {

    private static final File OUT = new File("sound-out.raw");

    @Test
    void tonesAndAudioFilesPlayIntoTheStandIn() throws Exception {
        Sound.playNote(Sound.A4, 400);
        // The second note is played so that the first note's samples are written before the file
        // is read.
        Sound.playNote(Sound.A4, 400);
        byte[] samples = Files.readAllBytes(OUT.toPath());
        assertTrue(samples.length >= 2400, "samples of the first tone: " + samples.length);
        int crossings = 0;
        // Counts sign changes between neighbouring bytes, one byte per sample; 440 Hz over 0.3 s
        // is 132 cycles, or 264 crossings, and 264 / 2 / 0.3 gives 440.
        for (int i = 1; i < 2400; i++)
            if ((samples[i - 1] < 0) != (samples[i] < 0))
                crossings++;
        // 2400 samples at 8000 Hz are 0.3 s, with two crossings a cycle
        assertEquals(440, crossings / 2 / 0.3, 10);

        byte[] wav = new byte[8000]; // 0.5 s of a 1000 Hz tone, 16-bit
        for (int i = 0; i < wav.length / 2; i++) {
            // A period of 8 samples at 8000 Hz gives 1000 Hz, and 4000 samples fill the 8000
            // bytes.
            short s = (short) (Math.sin(i * 2 * Math.PI / 8) * 10000);
            // Low byte first, matching the little-endian format declared below.
            wav[2 * i] = (byte) s;
            wav[2 * i + 1] = (byte) (s >> 8);
        }
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        File file = File.createTempFile("tone", ".wav");
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(wav), format, wav.length / 2),
                AudioFileFormat.Type.WAVE, file);
        Sound tone = new Sound(file.toURI().toURL());
        tone.playOnce();
        Thread.sleep(1000);
        tone.stop(); // flushes the clip's line into the file
        samples = Files.readAllBytes(OUT.toPath());
        // The file must begin with the clip's exact samples, so the clip is played unchanged.
        assertArrayEquals(wav, Arrays.copyOf(samples, wav.length));

        // A name is looked up under build/classes/ in the working directory. The stand-in has no
        // clock, so a loop writes as fast as it can: it runs for a moment only.
        File named = new File("build/classes/unit4-tone.wav");
        named.getParentFile().mkdirs();
        Files.copy(file.toPath(), named.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Sound loop = new Sound("unit4-tone.wav");
        loop.playForever();
        Thread.sleep(20);
        loop.stop();
        Thread.sleep(300);
        // The size is taken after stop and a pause, then again 300 ms later, to show that writing
        // ended at stop.
        long size = OUT.length();
        assertTrue(size > 2 * wav.length, "the tone repeats: " + size);
        Thread.sleep(300);
        assertEquals(size, OUT.length(), "nothing more after stop()");
        // A directory is deleted only when it is empty, so any build output already there stays.
        named.delete();
        new File("build/classes").delete();
        new File("build").delete();
    }
}
