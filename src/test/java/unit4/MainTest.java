/*
 * Runs Main on a thread of its own, closes the dialog it shows and checks the dialog's labels.
 * Then it checks that main ends once the dialog is gone.
 */
package unit4;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void aboutDialogShowsNameAndAuthor() throws Exception {
        // A separate thread is needed because main blocks while its modal dialog is open.
        Thread main = new Thread(() -> Main.main(new String[0]));
        main.start();
        String text = TestWindows.closeDialog();
        assertTrue(text.contains("Unit4CS.jar"), text);
        assertTrue(text.contains("by Dana Levi (c)."), text);
        main.join(5000);
        assertFalse(main.isAlive(), "main returns once the dialog is closed");
    }
}
