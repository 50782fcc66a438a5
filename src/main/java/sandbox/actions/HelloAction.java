/*
 * Base for actions that call back into the Hello window through the protected program field.
 */
package sandbox.actions;

import org.eclipse.jface.action.Action;

import sandbox.Hello;

public abstract class HelloAction extends Action {

	protected Hello program;

	public HelloAction(Hello program) {
		this.program = program;
	}

}
