/*
 * Parses a two- or three-element sequence into byte arrays, each passed through e_2.f, and e()
 * writes them back in the same order. With two elements optionalBytes stays null. With three, the
 * middle element is unwrapped through w_2.w and o_2.w before its bytes are taken. Because e()
 * emits the middle element only when it is non-null, a two-element input encodes back as two
 * elements.
 */
package app.seq;

import F4.e_2;

import a3.W_2;
import a3.Z_2;
import a3.c0_2;
import a3.f_2;
import a3.l_2;
import a3.o_2;
import a3.r;
import a3.t_2;
import a3.w_2;

public final class TripleBytesSeq extends l_2 {
    public final byte[] primaryBytes;
    public final byte[] optionalBytes;
    public final byte[] thirdBytes;

    public TripleBytesSeq(t_2 sequence) {
        if (sequence.size() == 2) {
            primaryBytes = e_2.f(o_2.y(sequence.z(0)).z());
            thirdBytes = e_2.f(o_2.y(sequence.z(1)).z());
            optionalBytes = null;
        } else if (sequence.size() == 3) {
            primaryBytes = e_2.f(o_2.y(sequence.z(0)).z());
            optionalBytes = e_2.f(o_2.w(w_2.w(sequence.z(1)), false).z());
            thirdBytes = e_2.f(o_2.y(sequence.z(2)).z());
        } else {
            // Lengths other than 2 or 3, for example 4, are rejected.
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override
    public r e() {
        f_2 vector = new f_2(3);
        vector.a(new W_2(primaryBytes));
        if (optionalBytes != null) {
            vector.a(new c0_2(false, 0, new W_2(optionalBytes), 0));
        }
        vector.a(new W_2(thirdBytes));
        Z_2 sequence = new Z_2(vector);
        sequence.b = -1;
        return sequence;
    }
}
