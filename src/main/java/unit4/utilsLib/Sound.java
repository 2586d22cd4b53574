package unit4.utilsLib;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * This class allows you to load and playback audio files. 
 * It also allows you to generate tones of different frequency, 
 * so that you can compose melodies.
 */
public class Sound{
   
    /**
     * sound() relies on this 8000 Hz, 8-bit, signed, mono layout.
     */
    private static AudioFormat af = new AudioFormat(8000f, 8, 1, true, false);
    
    private static SourceDataLine sdl = null;

    static{
        try{
            sdl = AudioSystem.getSourceDataLine(af);
        }
        catch(Exception ex){
            System.err.println("Error from unit4.utilsLib.Sound class:"+
                               " problem with sound card!");
        }
    }
    
    public static final int C4=262;
    public static final int D4=294;
    public static final int E4=330;
    public static final int F4=349;
    public static final int G4=392;
    public static final int A4=440;
    public static final int B4=494;
    public static final int C5=524;
    
    public static final int DO=262;
    public static final int RE=294;
    public static final int ME=330;
    public static final int FA=349;
    public static final int SO=392;
    public static final int LA=440;
    public static final int SE=494;
    public static final int DOh=524;
    
    private AudioClip sound;
    
    /**
     * Constructs a new sound object, loading a sound from a given url.
     * @param url URL of audio file
     */
    public Sound(URL url){
        try{
            sound = Applet.newAudioClip(url);
        }
        catch(Exception ex){
            System.err.println("Error from unit4.utilsLib.Sound class: sound "+
                               url + " broblem!");
        }
    }

    /**
     * Constructs a new sound object, loading a sound from the file with a given name.
     * The file is looked up in the "build/classes/" folder
     * under the current working directory.
     * Example of using this method:
     * <pre>    Sound tada = new Sound("Tada.wav");
     * tada.playOnce();</pre>
     * @param fileName name of an audio file
     */
    public Sound(String fileName){
        File file = new File(fileName);
        String absolutePath = file.getAbsolutePath();
        // Strips the file name to leave the working directory with its trailing separator.
        String path = absolutePath.substring(0,absolutePath.lastIndexOf(fileName));
        String newPath = path+"build/classes/"+fileName;
        file = new File(newPath);
        try{
            sound = Applet.newAudioClip(file.toURI().toURL());
        }
        catch(Exception ex){
            System.err.println("Error from unit4.utilsLib.Sound class: sound "+
                               fileName + " broblem!");
        }
    }
    
    /**
     * Plays sound in this AudioClip repeatedly.
     */
    public void playForever(){
        sound.loop();
    }
    /**
     * Stops playing sound in this AudioClip.
     */
    public void stop(){
        sound.stop();
    }
    
    /**
     * Plays sound in this AudioClip once.
     */
    public void playOnce(){        
        sound.play();
    }
    
    /**
     * Plays a tone with a given height (in Hz)
     * and a given duration (in ms).
     * There are predefined constants representing tones:
     * <pre>
     C4=262; DO=262;
     D4=294; RE=294;
     E4=330; ME=330;
     F4=349; FA=349;
     G4=392; SO=392;
     A4=440; LA=440;
     B4=494; SE=494;
     C5=524; DOh=524;
     * </pre>
     * Example of using this method:
     * <pre>    Sound.playNote(Sound.C4, 400);</pre>
     * Or, for shorter notation:
     * <pre>    playNote(DOh, 400);</pre>
     * @param hz tone frequency in Hz
     * @param msecs tone duration in msecs
     */
    public static void playNote(int hz, int msecs){
        sound(hz,msecs,1.0);
    }

    
    private static void sound(int hz, int msecs, double vol){
        // At 8000 one-byte mono samples per second, each millisecond takes 8 bytes, so 400 ms
        // gives 3200 bytes.
        byte[] buf = new byte[8 * msecs];
        for (int i = 0; i < buf.length; i++) {
            // One cycle spans 8000/hz samples, about 18.2 for 440 Hz; hz of 0 makes the divisor
            // infinite, giving silence.
            double angle = i / (8000.0/hz) * 2.0 * Math.PI;

            // With vol 1.0 the peaks stay within -127..127, which fits the signed 8-bit samples of
            // af.
            buf[i] = (byte) (Math.sin(angle) * 127.0 * vol);
        }
        // fade in and out over the first and last 20 samples
        for (int i = 0; i < 20 && i < buf.length / 2; i++) {
            buf[i] = (byte) (buf[i] * i / 20);
            buf[buf.length - 1 - i] = (byte) (buf[buf.length - 1 - i] * i / 20);
        }
        
        try{
            // If the static block failed, sdl is null and this throws inside the try, so only the
            // message is printed.
            sdl.open(af);
            sdl.start();
            // Blocks until the buffer is handed to the line, so playNote returns only after most
            // of the tone is queued.
            sdl.write(buf, 0, buf.length);
        }
        catch(Exception ex){
            System.err.println("Error from unit4.utilsLib.Sound class:"+
                               " problem with sound card!");
        }
    }
}
