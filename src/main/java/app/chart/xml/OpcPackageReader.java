/*
 * Reads package-level structure of a word-processing OPC package: it finds parts by name in the
 * archive, scans a relationships stream and settles the document's conformance level.
 * getRelationshipsPart builds a RelationshipNames from the current level the first time it is
 * needed and caches it. checkConformance clears that cache before raising the level, so the names
 * are rebuilt with level 2 before the part is read.
 */
package app.chart.xml;

import engine.KeywordTable;
import engine.PackageArchive;
import engine.PackageIndex;
import engine.PackagePart;
import engine.XmlEvent;
import engine.XmlInput;

public final class OpcPackageReader {
  /**
   * Only index 6, "Relationship", is tested in this file.
   */
  public static final KeywordTable ELEMENT_NAMES =
      new KeywordTable(
          new String[] {
            "Default",
            "Override",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml",
            "application/vnd.ms-word.document.macroEnabled.main+xml",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml",
            "application/vnd.ms-word.template.macroEnabledTemplate.main+xml",
            "Relationship"
          });
  public PackageArchive archive;
  public DocumentModel document;
  public ImportOptions options;
  public RelationshipNames names;
  public PackageIndex index;

  /**
   * Returns nothing; the caller sees only how far src was advanced, which ends at the matching
   * Relationship or after the last child of Relationships.
   */
  public static void scanRelationships(XmlInput src) {
    XmlCursors.ElementCursor ec = new XmlCursors.ElementCursor(src);
    // stops at the first Relationship element of the signature-origin type
    while (ec.nextChild(0, "Relationships")) {
      String name = ((XmlEvent) ec.current).getLocalName();
      if (ELEMENT_NAMES.indexOf(name) != 6) {
        ec.skip();
        continue;
      }
      if ("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin"
          .equals(ec.getAttribute("Type", ""))) {
        break;
      }
    }
  }

  /**
   * Returns null when the archive has no part with that name; otherwise a reader on the part in
   * mode 9 using the document's conformance.
   */
  public final XmlStreamReader findRelationship(String partName) {
    PackagePart part = this.archive.findPart(null, partName);
    if (part != null) {
      return new XmlStreamReader(part, 9, this.document.conformance);
    }
    return null;
  }

  public final void checkConformance() {
    String partPath = getRelationshipsPart().getPath();
    PackageArchive archive = this.archive;
    // If the part named for the current level exists, it is loaded and the level is left
    // unchanged.
    if (archive.entries.find(partPath) != null) {
      archive.obtainPart(getRelationshipsPart().getPath());
      return;
    }
    this.names = null;
    DocumentModel document = this.document;
    ConformanceInfo info = document.conformance;
    // The level is raised to at least 2 and never lowered here, so getRelationshipsPart, with
    // names cleared, builds names for level 2.
    if (info.level < 2) {
      info.level = 2;
    }
    PackagePart part = archive.obtainPart(getRelationshipsPart().getPath());
    DocumentPartReader reader =
        new DocumentPartReader(
            archive,
            part,
            document,
            this.options,
            document.conformance,
            ReaderDefaults.content,
            ReaderDefaults.drawing,
            ReaderDefaults.text,
            ReaderDefaults.lists);
    // Anything other than an exact "strict" value, including a missing attribute, sets the level
    // to 1.
    if (!"strict".equals(reader.root.getAttribute("conformance", ""))) {
      document.conformance.level = 1;
    }
  }

  public final RelationshipNames getRelationshipsPart() {
    if (this.names == null) {
      this.names = new RelationshipNames(this.document.conformance.level == 2, 0);
    }
    return this.names;
  }
}
