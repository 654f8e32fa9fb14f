/*
 * Pending task that, once nothing remains in pending, turns its output into a generated
 * ContentNode. Mode 0 creates the node next to an existing node target in that node's container
 * and then makes the new node the target. Any other mode creates the node directly in a container
 * target. Both set the updating flag on the root or container around creation, and post a
 * ModelChange when the new node reports changes.
 */
package app.chart.xml;

public final class PassTask extends PendingTask {
  public TaskTarget target;
  public final int mode;

  public PassTask(int mode, int[] xform) {
    super(xform);
    this.mode = mode;
  }

  @Override
  public final void execute() {
    switch (this.mode) {
      case 0:
        // While anything is still pending the call does nothing.
        if (this.pending.size() <= 0) {
          ContentContainer root = ContentNode.rootOf(((ContentNode) this.target).container);
          ContentNode node = (ContentNode) this.target;
          TaskOutput output = getOutput();
          root.updating = true;
          ContentNode created = ContentNode.create(output, true, node.container, node, true);
          if (created != null) {
            // The new node gets the target's properties object itself, not a copy.
            created.properties = node.properties;
            created.generated = true;
            // a marked node passes its mark on to the node that follows it
            ContentNode walk = created;
            // The walk runs from the created node to the end of the chain, so a mark found
            // anywhere along it spreads to every later node.
            for (ContentNode next = created.next(); next != null; next = next.next()) {
              if (walk.marked) {
                next.marked = true;
              }
              walk = next;
            }
          }
          root.updating = false;
          if (created != null && created.hasChanges()) {
            root.post(new ModelChange(root.document, !root.silent), 3);
          }
          if (created != null) {
            // Later mode-0 runs use the generated node as their node target.
            this.target = created;
          }
        }
        return;
      default:
        if (this.pending.size() <= 0) {
          TaskOutput output = getOutput();
          ContentContainer container = (ContentContainer) this.target;
          container.updating = true;
          ContentNode created = ContentNode.create(output, false, container, null, true);
          if (created != null) {
            created.generated = true;
          }
          container.updating = false;
          if (created != null && created.hasChanges()) {
            container.post(new ModelChange(container.document, !container.silent), 3);
          }
        }
        return;
    }
  }
}
