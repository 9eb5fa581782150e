package sanitize;

import java.util.Collections;
import app.dispatch3.CollectionsUtils;

import entity.CharFilter;
import app.text.entity.NumericEntityUnescaper;

import kotlin.Pair;

import app.text.entity.NumericEntityEscaper;
import app.text.entity.CharPredicates;

import java.util.ArrayList;
import java.util.List;

public abstract class SanitizerPolicies {
  public static final AlternativeParser TEXT_POLICY;
  public static final AlternativeParser ATTRIBUTE_POLICY;

  static {
    final List override =
        CollectionsUtils.listOf(new Pair[]{new Pair("\0", ""),
            new Pair("\u000b", "&#11;"),
            new Pair("\f", "&#12;"),
            new Pair("\ufffe", ""),
            new Pair("\uffff", "")});

    // The rule lists below that are only collected into a fresh list are not kept
    final SubstitutionRule[] encoding = {
        new LookupParser(EntityTables.BASE_ESCAPES),
        new LookupParser(override),
        // Control characters, leaving out 0x09-0x0D and 0x85
        new NumericEntityEscaper(CharPredicates.between(0x01, 0x08)),
        new NumericEntityEscaper(CharPredicates.between(0x0E, 0x1F)),
        new NumericEntityEscaper(CharPredicates.between(0x7F, 0x84)),
        new NumericEntityEscaper(CharPredicates.between(0x86, 0x9F)),
        new CharFilter()};
    Collections.addAll(new ArrayList<>(), encoding);

    final SubstitutionRule[] attributeEncode = {new LookupParser(EntityTables.ATTRIBUTE_ESCAPES)};
    Collections.addAll(new ArrayList<>(), attributeEncode);

    ATTRIBUTE_POLICY = new AlternativeParser(new SubstitutionRule[]{
        new LookupParser(EntityTables.ATTRIBUTE_POLICY_ESCAPES),
        new NumericEntityEscaper(CharPredicates.between(0x01, 0x08)),
        new NumericEntityEscaper(CharPredicates.between(0x0E, 0x1F)),
        new NumericEntityEscaper(CharPredicates.between(0x7F, 0x84)),
        new NumericEntityEscaper(CharPredicates.between(0x86, 0x9F)),
    });

    final SubstitutionRule[] textEncode = {
        new LookupParser(EntityTables.TEXT_UNESCAPES),
        new NumericEntityUnescaper()};
    Collections.addAll(new ArrayList<>(), textEncode);
    TEXT_POLICY = new AlternativeParser(new SubstitutionRule[]{
        new LookupParser(EntityTables.TEXT_POLICY_UNESCAPES),
        new NumericEntityUnescaper(),
    });

    final SubstitutionRule[] lenientTextEncode = {
        new LookupParser(EntityTables.LENIENT_UNESCAPES),
        new NumericEntityUnescaper()};
    Collections.addAll(new ArrayList<>(), lenientTextEncode);
  }
}
