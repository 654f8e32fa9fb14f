/*
 * Abstract callback whose subclasses each react to a single Event.
 */
package engine;

public abstract class ActionHandler
{
	public abstract void handle(Event event);
}
