package unit4.gridLib;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * adapts java awt\swing keyboard events to G-Grid Library key states.
 * the key states are refreshed when checkKeyboardStatus() is called.
 * see KeyEvent API to understand int keyCode constants.
 */
public class GKeyboard implements KeyListener{
	
	/**
	 * ONCE means down at this check but not at the previous one. PRESSED means down for two or
	 * more checks in a row.
	 */
	private enum KeyState{ RELEASED, PRESSED, ONCE };
	private static final int KEY_COUNT = 256;

	/**
	 * currentKeys is written by the AWT event handlers, while keys changes only in
	 * checkKeyboardStatus. Both are synchronized so a check sees one consistent set.
	 */
	private boolean[] currentKeys;
	private KeyState[] keys;
	/**
	 * Modifier flags are set directly by each event, not at check time.
	 */
	public boolean isControlDown;
	public boolean isAltDown;		
	public boolean isShiftDown;
	
	/**
	 * adds this keyboard as a key listener of the given component.
	 * initializes currentKeys and keys, and resets
	 * isShiftDown
	 * isControlDown
	 * isAltDown
	 * @param comp the component to listen to.
	 */
	public GKeyboard(Component comp) {
		comp.addKeyListener(this);
		currentKeys = new boolean[KEY_COUNT];
		keys = new KeyState[KEY_COUNT];
		for (int i = 0; i < KEY_COUNT; i++) {
			keys[i] = KeyState.RELEASED;
		}
		isShiftDown = isControlDown = isAltDown = false;
	}

	/**
	 * updates the state of every key from the keys currently held down.
	 */
	synchronized public void checkKeyboardStatus()
	{
		for (int i = 0; i < KEY_COUNT; i++) {
			if (currentKeys[i])
			{
				if (keys[i] == KeyState.RELEASED)
					keys[i] = KeyState.ONCE;
				else 
					keys[i] = KeyState.PRESSED;
			}
			else
				keys[i] = KeyState.RELEASED;
					
		}		
	}
	
	/**
	 * @param keyCode constant value for key.
	 * @return true if keyCode's key down (or still down), otherwise return false.
	 */
	public boolean keyDown(int keyCode)
	{
		// Reads the state of the last check, so a press that starts after that check shows only at
		// the next one. keyCode must be 0 to 255.
		return (keys[keyCode] == KeyState.ONCE || keys[keyCode] == KeyState.PRESSED);
	}
	/**
	 * @param keyCode constant value for key.
	 * @return true only if keyCode's key down once (just once), otherwise return false.
	 */
	public boolean keyDownOnce(int keyCode)
	{
		return (keys[keyCode]== KeyState.ONCE);
	}

	/**
	 * adjusting keyboard listener from java awt to G-GRID library.
	 * updating currentKeys and updating isAltDown, isControlDown, isShiftDown.
	 * @param e java awt keyboard event.
	 * @see java.awt.event.KeyEvent;
	 */
	@Override
	synchronized public void keyPressed(KeyEvent e) {
		// Masked to fit the 256-entry arrays. Codes above 255 share a slot with a lower code, for
		// example 0x10A & 255 = 0x0A.
		int keyCode = e.getKeyCode() & 255;
		currentKeys[keyCode] = true;
		isAltDown = e.isAltDown();
		isControlDown = e.isControlDown();
		isShiftDown = e.isShiftDown();
	}

	/**
	 * adjusting keyboard listener from java awt to G-GRID library.
	 * updating currentKeys and updating isAltDown, isControlDown, isShiftDown.
	 * @param e java awt keyboard event.
	 * @see java.awt.event.KeyEvent;
	 */
	@Override
	synchronized public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode() & 255;		
		currentKeys[keyCode] = false;
		isAltDown = e.isAltDown();
		isControlDown = e.isControlDown();
		isShiftDown = e.isShiftDown();
		
	}

	/**
	 * Typed events are ignored; only press and release change key states.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		
	}
}
