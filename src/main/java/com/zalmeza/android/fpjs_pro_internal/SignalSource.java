package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Pair;
import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignalSource {
    @NotNull
    Scheduler scheduler();

    @NotNull
    Registry registry();

    @NotNull
    Dispatcher dispatcher();

    @NotNull
    Serializer serializer();

    /**
     * The only accessor taking an argument, so the builder it returns can vary with the given
     * options.
     */
    @NotNull
    RequestBuilder requestBuilder(@NotNull RequestOptions options);

    /**
     * identifier, label and endpoint are the nullable plain strings here, and each must be
     * null-checked before use.
     */
    @Nullable
    String identifier();

    @NotNull
    ErrorResponse errorResponse();

    /**
     * The Triple's first, second and third slots hold the Encoder, Validator and ProRequest, in
     * that order.
     */
    @NotNull
    Triple<Encoder, Validator, ProRequest> encoderValidatorAndRequest();

    @NotNull
    Parser parser();

    @NotNull
    Formatter formatter();

    @NotNull
    Resolver resolver();

    @NotNull
    Monitor monitor();

    @Nullable
    Snapshot snapshot();

    @NotNull
    Tracker tracker();

    /**
     * Pair.first is the Mapper and Pair.second the Converter.
     */
    @NotNull
    Pair<Mapper, Converter> mapperAndConverter();

    @Nullable
    Sample sample();

    @Nullable
    Entry entry();

    @Nullable
    Report report();

    @NotNull
    Collector collector();

    @NotNull
    Cache cache();

    @NotNull
    Store store();

    @Nullable
    Summary summary();

    @NotNull
    Repository repository();

    @NotNull
    Reporter reporter();

    @Nullable
    String label();

    @Nullable
    Details details();

    @Nullable
    String endpoint();

    @NotNull
    Logger logger();

    @NotNull
    Settings settings();

    @NotNull
    Session session();

    @NotNull
    Timer timer();

    @NotNull
    Clock clock();

    @NotNull
    Executor executor();

    @NotNull
    Handler handler();

    @Nullable
    Status status();

    @NotNull
    Listener listener();

    /**
     * Slots follow the type order: Factory first, Builder second, StringRequest third.
     */
    @NotNull
    Triple<Factory, Builder, StringRequest> factoryBuilderAndRequest();

    @NotNull
    Checker checker();

    @NotNull
    Filter filter();

    @NotNull
    Adapter adapter();

    @Nullable
    Payload payload();

    @Nullable
    Envelope envelope();

    @NotNull
    Client client();

    @NotNull
    Gateway gateway();

    @NotNull
    Manager manager();

    @Nullable
    Token token();

    @NotNull
    Controller controller();

    @Nullable
    Ticket ticket();

    @Nullable
    State state();

    @NotNull
    Coordinator coordinator();

    @Nullable
    Result result();

    @NotNull
    Locator locator();

    @NotNull
    Observer observer();
}
