/*
 * Proxy over a FrameNode target that reports its inner count, size, style identity and parent
 * frame to the layout, with fixed level values 17, 16 and 15 and flag value 512.
 */
package app.chart.xml;

public final class FrameProxy extends ProxyBase {
  @Override
  public final int innerCount() {
    return getTarget().innerCount();
  }

  @Override
  public final int outerSize() {
    FrameNode f = (FrameNode) getTarget();
    SizeOverride override = f.override;
    // A size override is used only when the owning group's orientation is not 1; otherwise, or
    // with no override, the node computes its own size.
    if (override != null
        && ((GroupProperties) ((FrameGroup) f.owner).properties).orientation != 1) {
      return override.getSize();
    }
    return f.computeSize();
  }

  @Override
  public final boolean sameStyle() {
    if (peer == null) {
      return false;
    }
    // Two proxies share a style when the owners of both targets report the same style id; with no
    // peer the answer is false.
    return ((FrameOwner) getTarget().owner).getStyleId()
        == ((FrameOwner) ((FrameBase) peer).getTarget().owner).getStyleId();
  }

  @Override
  public final int levelA() {
    return 17;
  }

  @Override
  public final int levelB() {
    return 16;
  }

  @Override
  public final int levelC() {
    return 15;
  }

  @Override
  public final int flags() {
    return 512;
  }

  @Override
  public final FrameBase resolveParent() {
    FrameNode f = (FrameNode) getTarget();
    GroupProperties props = (GroupProperties) ((FrameGroup) f.owner).properties;
    FrameNode fNext = f.nextFrame();
    // Uses the frame's own resolved parent when the group's alignment is 0, the frame has no
    // anchor and the group is unlocked, or whenever the frame is detached; otherwise it uses the
    // next frame.
    FrameNode roots =
        props.alignment == 0 && f.anchor == null && !props.locked || f.isDetached()
            ? (FrameNode) f.resolveParent()
            : fNext;
    return ((FrameLayout) owner).proxyFor(roots, true);
  }
}
