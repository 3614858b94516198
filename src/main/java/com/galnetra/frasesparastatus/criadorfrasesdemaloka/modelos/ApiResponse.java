package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import java.util.List;

/**
 * Resposta padrão do backend: código, mensagem e uma lista de pares nome/valor.
 */
public class ApiResponse {

    private Integer code;
    private String message;
    private List<ApiValue> values;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ApiValue> getValues() {
        return values;
    }
}
