/*
 * Gathers CSS style rules and other at-rules from the HTML nodes below a context node.
 * collectRules walks that subtree depth-first: it parses inline style elements, imports linked
 * sheets whose type, rel and media match, and lets base elements change the base URL. Each parsed
 * rule goes through addNode, which rewrites url() values against the sheet's base, descends into
 * matching media blocks, follows matching imports and keeps other at-rules apart. importSheet
 * records every resolved URL in loadedUrls, so each sheet is fetched at most once. loadedUrls and
 * loader are used without null checks, and each call to collectRules replaces rules and atRules.
 */
package app.chart.xml;

import engine.CodePages;
import engine.EntryIterator;
import engine.KeywordTable;
import engine.LinkedSet;
import engine.ListUtils;
import engine.OrderedMap;
import engine.UrlUtils;
import engine.Utils;
import java.util.ArrayList;

public final class CssCollector {
  /**
   * Index order (0 style, 1 link, 2 base) must match the switch cases in collectRules; any other
   * tag falls to the default branch and is only walked through.
   */
  public static final KeywordTable TAG_NAMES =
      new KeywordTable(new String[] {"style", "link", "base"});
  public LinkedSet loadedUrls;
  public ArrayList rules;
  public ArrayList atRules;
  public ResourceLoader loader;
  public int parserFlags;
  public ParserContext parserContext;
  /**
   * Base for inline sheets and link hrefs; a base element replaces it when the walk reaches it, so
   * only elements later in document order see the new value.
   */
  public String baseUrl;

  public final void collectRules(HtmlNode ctx) {
    this.rules = new ArrayList();
    this.atRules = new ArrayList();
    HtmlNode curr = ctx.firstChild();
    loop0:
    while (curr != null) {
      switch (TAG_NAMES.indexOf(curr.tagName())) {
        case 0:
          // The type attribute defaults to "text/css", so a style element with no type is still
          // parsed.
          if (Utils.equalsWithFlags(6, curr.getAttribute("type", "text/css"), "text/css")) {
            parseSheet(curr.textContent(), this.baseUrl);
          }
          break;
        case 1:
          if (Utils.equalsWithFlags(6, curr.getAttribute("type", "text/css"), "text/css")
              && Utils.equalsWithFlags(6, curr.getAttribute("rel", ""), "stylesheet")
              && !Utils.isEqual(curr.getAttribute("disabled"), "")) {
            // An href that cleans to empty is skipped before its media attribute is evaluated; an
            // absent media attribute is evaluated as empty text.
            String uri = HtmlValues.cleanUrl(curr.getAttribute("href", ""));
            if (uri.length() > 0) {
              CssSource media = new CssSource(curr.getAttribute("media", ""));
              if (CssParser.evaluateMedia(media).matches) {
                importSheet(this.baseUrl, uri);
              }
            }
          }
          break;
        case 2:
          this.baseUrl = HtmlValues.cleanUrl(curr.getAttribute("href", ""));
          break;
        default:
          break;
      }
      // depth-first walk: child, then sibling, then the sibling of an ancestor below ctx
      HtmlNode next = curr.firstChild();
      if (next == null) {
        next = curr.nextSibling();
        if (next == null) {
          // Climbing stops at ctx, so siblings of ctx itself are never visited; if no ancestor
          // below ctx has a next sibling, curr becomes null and the walk ends.
          for (HtmlNode up = curr.parent(); up != null && up != ctx; up = up.parent()) {
            curr = up.nextSibling();
            if (curr != null) {
              // Jumps straight to the next iteration because curr already holds the ancestor's
              // sibling, skipping the assignment from next below.
              continue loop0;
            }
          }
          curr = null;
          continue;
        }
      }
      curr = next;
    }
    // rules with the same selector text are merged into one
    boolean dirty = false;
    OrderedMap result = new OrderedMap(0);
    ArrayList all = this.rules;
    int totalRules = all.size();
    int index = 0;
    while (index < totalRules) {
      StyleRule r = (StyleRule) all.get(index);
      index++;
      // Every selector of a rule is keyed by its own text, so a rule with selectors "a, b" becomes
      // two entries that each hold one selector and the same declarations.
      for (Selector ai : r.selectors) {
        String key = ai.getText();
        StyleRule merged = (StyleRule) result.get(key);
        StyleRule entry;
        // A later rule with the same key has its declarations added on top of the merged ones, and
        // the entry keeps the selectors of the first rule stored under that key.
        if (merged != null) {
          DeclarationBuilder newState = new DeclarationBuilder(merged.declarations);
          newState.addAll(r.declarations);
          entry = new StyleRule(merged.selectors, newState.build());
          dirty = true;
        } else {
          Selector[] selectors = r.selectors;
          if (selectors.length != 1) {
            selectors = new Selector[] {ai};
          }
          entry = new StyleRule(selectors, r.declarations);
        }
        result.put(entry, false, key);
      }
    }
    // With no repeated key the collected list is kept as it is, so multi-selector rules are split
    // only when at least one merge happened.
    if (dirty) {
      this.rules.clear();
      ListUtils.addAll(this.rules, result.values());
    }
  }

  /**
   * Dispatches on the rule type: 0 style rule, 1 import, 2 media block, 3 other at-rule kept in
   * atRules; other types are dropped.
   */
  public final void addNode(CssRule n, String defaultBase) {
    switch (n.getType()) {
      case 0:
        StyleRule basic = (StyleRule) n;
        // URL rewriting is skipped when the base is empty or ".".
        if (Utils.hasText(defaultBase) && !".".equals(defaultBase)) {
          DeclarationBlock st = basic.declarations;
          boolean hasUrl = false;
          EntryIterator entries = (EntryIterator) st.entries.iterator();
          // This first pass only checks whether any non-empty url appears, so rules without one
          // keep their declaration block untouched.
          while (!hasUrl && entries.inner.hasNext()) {
            PropertyEntry bg = (PropertyEntry) entries.inner.next();
            for (int ic0 = 0; ic0 < bg.value.size(); ic0++) {
              CssValue value = bg.value.items.get(ic0);
              if (value instanceof CssUrl && !UrlUtils.isEmpty(((CssUrl) value).url)) {
                hasUrl = true;
                break;
              }
            }
          }
          if (hasUrl) {
            // relative URLs are resolved against the sheet's base
            DeclarationBuilder newState = new DeclarationBuilder(0);
            newState.entries = st.entries;
            EntryIterator entries2 = (EntryIterator) st.entries.iterator();
            while (entries2.inner.hasNext()) {
              PropertyEntry bg2 = (PropertyEntry) entries2.inner.next();
              ValueListBuilder fv = new ValueListBuilder();
              boolean listChanged = false;
              for (int cnt = 0; cnt < bg2.value.size(); cnt++) {
                CssValue value = bg2.value.items.get(cnt);
                if (value instanceof CssUrl) {
                  String url = ((CssUrl) value).url;
                  if (!UrlUtils.isEmpty(url)) {
                    value = new CssUrl(UrlUtils.join(defaultBase, url));
                    listChanged = true;
                  }
                }
                fv.add(value);
              }
              // Only declarations holding a rewritten url get a new Declaration; the others stay
              // as they are in the shared entries.
              if (listChanged) {
                Declaration decl =
                    new Declaration(new ValueList(fv), bg2.getName(), bg2.important);
                newState.ensureOwnEntries();
                newState.entries.put(decl.getName(), decl);
              }
            }
            basic = new StyleRule(basic.selectors, newState.build());
          }
        }
        ListUtils.add(this.rules, basic);
        return;
      case 1:
        ImportRule importRule = (ImportRule) n;
        if (importRule.media.matches) {
          // An import resolves against the importing sheet's base (defaultBase), not against the
          // document's baseUrl.
          importSheet(defaultBase, importRule.href);
        }
        return;
      case 2:
        MediaRule mediaRule = (MediaRule) n;
        if (mediaRule.media.matches) {
          for (CssRule nestedRule : mediaRule.rules) {
            // Nested rules keep the outer sheet's base; nested media blocks recurse the same way.
            addNode(nestedRule, defaultBase);
          }
        }
        return;
      case 3:
        this.atRules.add((AtRule) n);
        return;
      default:
        return;
    }
  }

  public final void parseSheet(String text, String sourceUrl) {
    ArrayList nodes =
        new CssParser(this.parserFlags, this.parserContext).parse(new CssSource(text), true);
    int cnt = nodes.size();
    // Rules are added in parse order, which the merge in collectRules relies on: declarations from
    // later rules with the same selector are added last.
    for (int i = 0; i < cnt; i++) {
      addNode((CssRule) nodes.get(i), sourceUrl);
    }
  }

  public final void importSheet(String base, String uri) {
    String resolvedUri = UrlUtils.resolve(base, uri);
    LinkedSet loaded = this.loadedUrls;
    if (!loaded.backing.containsKey(resolvedUri)) {
      // The URL is marked before the fetch, so a sheet that imports itself stops here and a load
      // that returns no data is not tried again.
      loaded.add(resolvedUri);
      // The loader gets the unresolved base and uri, while the loaded-set key is the resolved URL.
      byte[] bytes = this.loader.load(1, base, uri).data;
      // Bytes are always decoded with code page 65001, whatever charset the sheet may declare.
      String text = bytes == null ? null : CodePages.forCodePage(65001).decode(bytes);
      if (text != null) {
        // Rules in the imported sheet use the directory of its resolved URL as their base.
        parseSheet(text, UrlUtils.directoryOf(resolvedUri));
      }
    }
  }
}
