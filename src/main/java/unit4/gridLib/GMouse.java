/*
 * Turns asynchronous AWT mouse events into button states that change only when checkMouseStatus is
 * called, so a polling loop sees one stable snapshot per check. The event handlers record which
 * buttons are down and whether each was pressed since the last check. checkMouseStatus folds these
 * into RELEASED, ONCE or PRESSED, and buttonDown and buttonDownOnce read the result. The last
 * pointer position is kept from every event.
 */
package unit4.gridLib;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * adapts java awt\swing mouse events to G-Grid Library button states.
 * the button states are refreshed when checkMouseStatus() is called.
 * see MouseEvent API to understand the BUTTON1..BUTTON3 constants.
 */
class GMouse implements MouseListener, MouseMotionListener {

	/**
	 * ONCE means down at this check but not at the previous one. PRESSED means down for two or
	 * more checks in a row.
	 */
	private enum ButtonState{ RELEASED, PRESSED, ONCE };
	/**
	 * BUTTON1..BUTTON3 are 1..3 and serve directly as array indexes. setButton never writes slot
	 * 0.
	 */
	private static final int BUTTON_COUNT = 4; // MouseEvent.NOBUTTON and BUTTON1..BUTTON3

	/**
	 * currentButtons is written by the AWT event handlers, while buttons changes only in
	 * checkMouseStatus. pressedSinceCheck keeps a click that ended before the check.
	 */
	private boolean[] currentButtons;
	private boolean[] pressedSinceCheck;
	private ButtonState[] buttons;
	private int x, y; // last mouse position on the component

	/**
	 * adds this mouse as a mouse listener and mouse motion listener of the given component.
	 * @param comp the component to listen to.
	 */
	public GMouse(Component comp) {
		comp.addMouseListener(this);
		comp.addMouseMotionListener(this);
		currentButtons = new boolean[BUTTON_COUNT];
		pressedSinceCheck = new boolean[BUTTON_COUNT];
		buttons = new ButtonState[BUTTON_COUNT];
		reset();
		// -1 marks that no event has given a position yet.
		x = y = -1;
	}

	/**
	 * updates the state of every button from the buttons pressed since the last check.
	 */
	synchronized public void checkMouseStatus() {
		for (int i = 0; i < BUTTON_COUNT; i++) {
			// A press and release that both fall between two checks still counts through
			// pressedSinceCheck. Example: released, then clicked before a check, gives ONCE at
			// that check and RELEASED at the next. A button held across checks goes ONCE, then
			// PRESSED.
			if (currentButtons[i] || pressedSinceCheck[i]) {
				if (buttons[i] == ButtonState.RELEASED)
					buttons[i] = ButtonState.ONCE;
				else
					buttons[i] = ButtonState.PRESSED;
			}
			else
				buttons[i] = ButtonState.RELEASED;
			// Cleared at every check, so a press that has already ended is counted at one check
			// only.
			pressedSinceCheck[i] = false;
		}
	}

	/**
	 * @param button MouseEvent.BUTTON1..BUTTON3.
	 * @return true if the button is down (or still down), otherwise false.
	 */
	public boolean buttonDown(int button) {
		return (buttons[button] == ButtonState.ONCE || buttons[button] == ButtonState.PRESSED);
	}

	/**
	 * @param button MouseEvent.BUTTON1..BUTTON3.
	 * @return true only if the button is down once (just once), otherwise false.
	 */
	public boolean buttonDownOnce(int button) {
		return (buttons[button] == ButtonState.ONCE);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * forgets every button.
	 */
	synchronized public void reset() {
		releaseButtons();
		for (int i = 0; i < BUTTON_COUNT; i++) {
			buttons[i] = ButtonState.RELEASED;
		}
	}

	/**
	 * releases the buttons held: called after a modal dialog closes, since a button that was
	 * down when it opened was released on the dialog.
	 */
	synchronized public void releaseButtons() {
		for (int i = 0; i < BUTTON_COUNT; i++) {
			currentButtons[i] = pressedSinceCheck[i] = false;
		}
	}

	synchronized private void setButton(MouseEvent e, boolean down) {
		int button = e.getButton();
		// Buttons outside 1..3 are not recorded but still update the position below.
		if (button > MouseEvent.NOBUTTON && button < BUTTON_COUNT) {
			currentButtons[button] = down;
			// The or-assign keeps the flag set after the release, until the next check reads it.
			pressedSinceCheck[button] |= down;
		}
		mouseMoved(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		setButton(e, true);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		setButton(e, false);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		x = e.getX();
		y = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		mouseMoved(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		mouseMoved(e);
	}

	/**
	 * Clicks are ignored; only press and release change button states.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
	}
}
