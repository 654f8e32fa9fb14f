/*
 * Type descriptor of kind 5 that builds type references from the first two Integer values of its
 * record.
 */
package app.chart.xml;

public final class FixedIntType extends RecordType implements TypeDescriptor {

    @Override
    public final int getKind() {
        return 5;
    }

    @Override
    public final TypeRef getFirst() {
        Integer pvalue;
        TypeRef field;
        pvalue = (Integer) this.getRecord().values.get(1);
        field = factory.single(pvalue.intValue());
        return field;
    }

    @Override
    public final TypeRef getSecond() {
        Integer pvalue;
        Integer v;
        TypeRef field;
        pvalue = (Integer) this.getRecord().values.get(1);
        v = (Integer) this.getRecord().values.get(0);
        // The pair takes the value at index 1 first and the value at index 0 second, so values [8,
        // 3] give pair(3, 8). Both values must be non-null Integers, or the cast or unboxing
        // throws.
        field = factory.pair(pvalue.intValue(), v.intValue());
        return field;
    }

}
