package app.chart.xml;

public final class PassTask extends PendingTask {
  public TaskTarget target;
  public final int mode;

  public PassTask(int mode0, int[] xform) {
    super(xform);
    this.mode = mode0;
  }

  @Override
  public final void execute() {
    // Work happens only once no pending entries remain. Mode 0 treats the target as a node; any
    // other mode treats it as a container.
    switch (this.mode) {
      case 0:
        if (this.pending.size() <= 0) {
          ContentContainer root = ContentNode.rootOf(((ContentNode) this.target).container);
          ContentNode ph = (ContentNode) this.target;
          TaskOutput br = getOutput();
          // The updating flag is cleared before the change is posted, so the post is not made
          // while updating.
          root.updating = true;
          ContentNode inst = ContentNode.create(br, true, ph.container, ph, true);
          if (inst != null) {
            inst.properties = ph.properties;
            inst.generated = true;
            // a marked node passes its mark on to the node that follows it
            ContentNode walk = inst;
            for (ContentNode next = inst.next(); next != null; next = next.next()) {
              if (walk.marked) {
                next.marked = true;
              }
              walk = next;
            }
          }
          root.updating = false;
          if (inst != null && inst.hasChanges()) {
            root.post(new ModelChange(root.document, !root.silent), 3);
          }
          if (inst != null) {
            // Advances the target to the created node, so a later run continues from it; the
            // target is kept when creation returns null.
            this.target = inst;
          }
        }
        return;
      default:
        if (this.pending.size() <= 0) {
          TaskOutput br2 = getOutput();
          ContentContainer ph2 = (ContentContainer) this.target;
          ph2.updating = true;
          ContentNode inst2 = ContentNode.create(br2, false, ph2, null, true);
          if (inst2 != null) {
            inst2.generated = true;
          }
          ph2.updating = false;
          if (inst2 != null && inst2.hasChanges()) {
            ph2.post(new ModelChange(ph2.document, !ph2.silent), 3);
          }
        }
        return;
    }
  }
}
